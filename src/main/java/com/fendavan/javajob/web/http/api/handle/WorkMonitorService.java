package com.fendavan.javajob.web.http.api.handle;

import com.fendavan.javajob.web.http.api.bean.HttpBean;
import com.fendavan.javajob.web.http.api.bean.monitor.MonitorCountBean;
import com.fendavan.javajob.web.http.api.bean.monitor.MonitorHistoryBean;
import com.fendavan.javajob.web.http.desparate.api.clock.HistorySngnInListDataBean;
import com.fendavan.javajob.web.http.desparate.api.question.EventQuestionMsgBean;
import com.fendavan.javajob.web.http.desparate.api.question.GetEventdetailMsgBean;
import com.fendavan.javajob.web.http.desparate.api.question.GetQuestionCountMsgBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 巡检、问题处理（城市管理）需要的接口
 */
public interface WorkMonitorService {

    /**
     * 问题详情
     *
     * @param function GetEventdetail
     * @param id       问题id
     */
    @FormUrlEncoded
    @Headers("urlname:ali")
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<HttpBean<List<GetEventdetailMsgBean>>> getEventdetail(@Field("function") String function, @Field("id") String id);

    /**
     * 获取巡检的信息
     *
     * @param function getworkjiancha
     */
    @FormUrlEncoded
    @Headers("urlname:ali")
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<HttpBean<MonitorHistoryBean>> getWorkJianCha(@Field("function") String function, @Field("userid") String userid,
                                                            @Field("starttime") String starttime, @Field("endtime") String endtime);

    /**
     * 上传巡检的信息
     *
     * @param function Uploadjiancha
     */
    @FormUrlEncoded
    @Headers("urlname:ali")
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<HttpBean<String>> uploadJianCcha(@Field("function") String function, @Field("userid") String userid,
                                                @Field("jioningzhengzhaojuli") String jioningzhengzhaojuli,
                                                @Field("jioningzhengzhaopianurl") String jioningzhengzhaopianurl,
                                                @Field("jiancharizhi") String jiancharizhi,
                                                @Field("jiancharizhilat") String jiancharizhilat,
                                                @Field("jiancharizhilon") String jiancharizhilon,
                                                @Field("jioningzhengzhaojingdu") String jioningzhengzhaojingdu,
                                                @Field("jioningzhengzhaoweidu") String jioningzhengzhaoweidu);

    /**
     * 获取巡检的统计
     *
     * @param function getjianchacount
     */
    @FormUrlEncoded
    @Headers("urlname:ali")
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<HttpBean<MonitorCountBean>> getJianChaCount(@Field("function") String function, @Field("userid") String userid,
                                                           @Field("starttime") String starttime, @Field("endtime") String endtime);

    /**
     * 上传经纬度
     *
     * @param function uploadlnglat
     */
    @FormUrlEncoded
    @Headers("urlname:ali")
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<HttpBean<String>> uploadLnglat(@Field("function") String function, @Field("userid") String userid,
                                              @Field("locationstr") String locationstr, @Field("fanglocation") String fanglocation,
                                              @Field("fangdate") String fangdate);

    /**
     * 获取个人上报的问题
     *
     * @param function getEveQuestionByuserid
     */
    @FormUrlEncoded
    @Headers("urlname:ali")
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<HttpBean<List<EventQuestionMsgBean>>> getEveQuestionByuserid(@Field("function") String function, @Field("userid") String userid,
                                                                            @Field("starttime") String starttime, @Field("endtime") String endtime);

    /**
     * 个人考勤历史数据
     *
     * @param function getAppworksign
     */
    @FormUrlEncoded
    @Headers("urlname:ali")
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<HttpBean<List<HistorySngnInListDataBean>>> getAppWorkSign(@Field("function") String function, @Field("userid") String userid,
                                                                         @Field("timestart") String timestart, @Field("timeend") String timeend);

    /**
     * 获取问题的数目
     *
     * @param function getQuestionCount（由调用方传入）
     */
    @FormUrlEncoded
    @Headers("urlname:ali")
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<HttpBean<GetQuestionCountMsgBean>> getQuestionCount(@Field("function") String function, @Field("startdate") String startdate,
                                                                   @Field("enddate") String enddate);

    /**
     * 上报问题
     *
     * @param function uploadRubbishEvent
     */
    @FormUrlEncoded
    @Headers("urlname:ali")
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<HttpBean<String>> uploadRubbishEvent(@Field("function") String function, @Field("userid") String userid,
                                                    @Field("stripid") String stripid, @Field("stripname") String stripname,
                                                    @Field("dacc") String dacc, @Field("shixian") String shixian,
                                                    @Field("point") String point, @Field("jurisdictionid") String jurisdictionid,
                                                    @Field("coordinate") String coordinate);

    /**
     * 保存对问题的处理
     *
     * @param function   updatequestions
     * @param userid     操作人id
     * @param id         问题id
     * @param querystate 1上报2认领3转交4处理完成待确认5已确认6审核通过7驳回
     */
    @FormUrlEncoded
    @Headers("urlname:ali")
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<HttpBean<String>> updatequestions(@Field("function") String function, @Field("userid") String userid,
                                                 @Field("id") String id, @Field("querystate") String querystate,
                                                 @Field("message") String message, @Field("objectId") String objectId,
                                                 @Field("comment") String comment, @Field("score") String score,
                                                 @Field("memo") String memo);

    /**
     * 获取处理的问题
     *
     * @param function   getEventquestionByoid
     * @param temp       单位id
     * @param object_id  选中的人员id
     * @param userid     用户id
     * @param querystate 问题状态
     */
    @FormUrlEncoded
    @Headers("urlname:ali")
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<HttpBean<List<EventQuestionMsgBean>>> getEventquestionByoid(@Field("function") String function, @Field("temp") String temp,
                                                                           @Field("object_id") String object_id, @Field("userid") String userid,
                                                                           @Field("querystate") String querystate);

    /**
     * 获取处理的问题数量
     *
     * @param function getEventquestionCount
     */
    @FormUrlEncoded
    @Headers("urlname:ali")
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<HttpBean<GetQuestionCountMsgBean>> getEventquestionCount(@Field("function") String function, @Field("userid") String userid,
                                                                        @Field("starttime") String starttime, @Field("endtime") String endtime);
}
