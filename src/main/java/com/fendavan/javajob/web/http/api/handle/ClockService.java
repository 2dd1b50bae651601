package com.fendavan.javajob.web.http.api.handle;

import com.fendavan.javajob.web.http.api.bean.HttpBean;
import com.fendavan.javajob.web.http.api.bean.authorize.AuthorizeBean;
import com.fendavan.javajob.web.http.api.bean.authorize.AuthorizeDetail;
import com.fendavan.javajob.web.http.api.bean.authorize.AuthorizePersonalBean;
import com.fendavan.javajob.web.http.desparate.api.clock.GetAllPersonalMsgBean;
import com.fendavan.javajob.web.http.desparate.api.clock.GetKaoqinSumBean;
import com.fendavan.javajob.web.http.desparate.api.clock.GetMoreSignRecordBean;
import com.fendavan.javajob.web.http.desparate.api.clock.GetPaiBanTimeBean;
import com.fendavan.javajob.web.http.desparate.api.clock.GetSignJsonBean;
import com.fendavan.javajob.web.http.desparate.api.clock.HistorySngnInDataBean;
import com.fendavan.javajob.web.http.desparate.api.clock.OrgansTreeBean;
import com.fendavan.javajob.web.http.desparate.api.clock.PersoanlTreeListBean;
import com.fendavan.javajob.web.http.desparate.api.clock.PersonalParentBean;
import com.fendavan.javajob.web.http.desparate.api.clock.SubmitBean;
import com.fendavan.javajob.web.http.desparate.api.clock.ZhuGuanSignBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 *  App获取考勤需要的接口
 */

public interface ClockService {
    /**
     * Interface fields are implicitly public static final. The literal ones are compile-time
     * constants copied into calling classes, so a changed value only reaches callers once they are
     * recompiled.
     */
    String CLOCK_STI="clock_sti";
    /**
     * OnWork and OffWork use the same numbers as the string codes onWorking and offWorking below
     * (0 and 1). Both, at 2, has no string form here.
     */
    int OnWork=0;
    int OffWork=1;
    int Both=2;
    //1.下班考勤  0.上班考勤
    String offWorking="1";
    /**
     * These match the type field of spSignIn, documented there as 0 for on duty and 1 for off
     * duty. Passing Both's value as a string would send "2", which that doc does not list.
     */
    String onWorking="0";

    /***
     * 个人考勤历史数据
     * @param function
     * @param userid
     * @param timestart
     * @param timeend
     * @return
     */
    @FormUrlEncoded
    @Headers({"urlname:ali"})
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<HistorySngnInDataBean> getAppWorkSign(@Field("function") String function, @Field("userid") String userid, @Field("timestart") String timestart, @Field("timeend") String timeend);

    /**
     * 小主管学生个人信息
     *
     * @param function
     * @param pid
     * @return
     */
    @Headers({"urlname:ali"})
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<HttpBean<List<GetAllPersonalMsgBean>>> getAllpersonal(@Query("function") String function, @Query("pid") String pid);

    /**
     * 排班休假时间
     *
     * @param function
     * @param userid
     * @return
     */
    @FormUrlEncoded
    @Headers({"urlname:ali"})
    @POST("zgbd_hw/appmobile/AppFunction.action")
    Observable<GetPaiBanTimeBean> getPaiBanTime(@Field("function") String function, @Field("userid") String userid);

    /**
     * 获取单位
     *
     * @param function
     * @param userid
     * @param pid
     * @return
     */
    @Headers({"urlname:ali"})
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<HttpBean<List<OrgansTreeBean>>> getPersontree(@Query("function") String function, @Query("userid") String userid, @Query("pid") String pid);

    /**
     * 机构人员树（事件处理选人）
     */
    @Headers({"urlname:ali"})
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<HttpBean<List<PersonalParentBean>>> getOrganPeopleTree(@Query("function") String function, @Query("pid") String pid);


    /**
     * 获取考勤人员，获取的是以考勤人员为年级分类集合
     *
     * @param function
     * @param pid
     * @return
     */
    @FormUrlEncoded
    @Headers({"urlname:ali"})
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<PersoanlTreeListBean> getSignTree(@Field("function") String function, @Field("pid") String pid);

    /**
     * 项目
     *
     * @param function
     * @param pid
     * @return GetSignJsonBean
     */
    @FormUrlEncoded
    @Headers({"urlname:ali"})
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<GetSignJsonBean> getSignJson(@Field("function") String function, @Field("pid") String pid);

    @Headers({"urlname:ali"})
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<GetKaoqinSumBean> getKaoqinSum(@Query("function") String function, @Query("userid") String userid, @Query("timestart") String timestart, @Query("timeend") String timeend);

    /**
     * 获取总部单位
     *
     * @param function 方法
     * @param ouid     指定组织
     * @return
     */
    @Headers("urlname:ali")
    @FormUrlEncoded
    @POST("zgbd_hw/appmobile/AppFunction.action")
    Observable<HttpBean<List<OrgansTreeBean>>> getOrgansTress(@Field("function") String function, @Field("pid") String ouid);

    /**
     * 添加员工
     *
     * @param function
     * @param id
     * @return
     */
    @FormUrlEncoded
    @Headers({"urlname:ali"})
    @POST("zgbd_hw/appmobile/AppFunction.action")
    Observable<HttpBean<List<OrgansTreeBean>>> getsqpersonal(@Field("function") String function, @Field("id") String id);
    /**
     * 获取参与的班子
     *  @param function
     *  @param pid
     * @return
     */
    @FormUrlEncoded
    @Headers({"urlname:ali"})
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<HttpBean<List<OrgansTreeBean>>> getOrgProjectByPid(@Field("function") String function, @Field("pid") String pid);



    /**
     * 上传生物签到
     *
     * @param function
     * @param userid
     * @param lon
     * @param lat
     * @param address
     * @param type
     * @param meno
     * @return
     */
    @Headers({"urlname:ali"})
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<SubmitBean> signIn(@Query("function") String function, @Query("userid") String userid, @Query("lon") String lon, @Query("lat") String lat, @Query("address") String address, @Query("type") String type, @Query("meno") String meno);

    /**
     * 上传sp方签到
     *
     * @param function
     * @param userid
     * @param terflag  参考班子id
     * @param longl    经度
     * @param lat      纬度
     * @param address
     * @param type     0 上班  1下班
     * @param meno
     * @param signType "0" 人脸识别  1 人员指纹
     * @return
     */
    @Headers({"urlname:ali"})
    @FormUrlEncoded
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<HttpBean<String>> spSignIn(@Field("function") String function, @Field("userid") String userid, @Field("terflag") String terflag, @Field("useridflag") String useridflag, @Field("lon") String longl, @Field("lat") String lat,
                                          @Field("address") String address, @Field("type") String type, @Field("meno") String meno, @Field("signtype") String signType,@Field("imageArrays") String imageArrays);

    /**
     * Every argument is a query parameter, so cause and both times are URL-encoded into the
     * request line rather than a form body. Retrofit leaves a null argument out of the query
     * entirely, so the server sees the key as absent rather than empty.
     */
    @Headers({"urlname:ali"})
    @POST("zgbd_hw/appmobile/AppFunction.action")
    Observable<HttpBean<String>> addAuthorize(@Query("function") String function, @Query("userid") String userid,
                                              @Query("accreid") String accreid, @Query("begintime") String begintime,
                                              @Query("endtime") String endtime, @Query("cause") String cause);

    /**
     * 同意授权
     *
     * @param function
     * @param userid
     * @return
     */
    @Headers({"urlname:ali"})
    @POST("zgbd_hw/appmobile/AppFunction.action")
    Observable<HttpBean<String>> allowAuthorize(@Query("function") String function, @Query("userid") String userid);

    /**
     * 通过人id获取配置的人员
     *
     * @param function
     * @param userid
     * @param pid      班子ID
     * @return
     */
    @Headers({"urlname:ali"})
    @POST("zgbd_hw/appmobile/AppFunction.action")
    Observable<HttpBean<List<AuthorizePersonalBean>>> getAuthorizePersonal(@Query("function") String function, @Query("userid") String userid, @Query("pid") String pid);

    /**
     * @param function
     * @param id       申请的id
     * @return
     */
    @Headers({"urlname:ali"})
    @POST("zgbd_hw/appmobile/AppFunction.action")
    Observable<HttpBean<String>> stopAuthorize(@Query("function") String function, @Query("id") String id);


    /**
     * 获取授权历史
     *
     * @param function
     * @param userid
     * @return
     */
    @Headers({"urlname:ali"})
    @POST("zgbd_hw/appmobile/AppFunction.action")
    Observable<HttpBean<List<AuthorizeBean>>> getAuthorizeHistory(@Query("function") String function, @Query("userid") String userid);

    /**
     * 获取配置的人员
     *
     * @param function
     * @param pid    申请的授权id
     * @return
     */
    @Headers({"urlname:ali"})
    @POST("zgbd_hw/appmobile/AppFunction.action")
    Observable<HttpBean<List<AuthorizeDetail>>> getAuthorizeDetail(@Query("function") String function, @Query("id") String pid);

    /**
     * 获取小主管人员考勤信息
     *
     * @param function
     * @param ids        人员id集合  /*,分隔
     * @param timestart  起始时间   格式  yyyy-MM-dd HH:mm:ss
     * @param timeend    终止时间   格式  yyyy-MM-dd HH:mm:ss
     * @return
     */
    @Headers({"urlname:ali"})
    @FormUrlEncoded
    @POST("zgbd_hw/appmobile/AppFunction.action")
    Observable<GetMoreSignRecordBean> getSignRecordByids(@Field("function") String function, @Field("idflags") String ids, @Field("timestart") String timestart,
                                                         @Field("timeend") String timeend);

    /**
     * 获取小主管监控信息
     *
     * @param function
     * @param ids      考勤人员Id集合  //*,分隔
     * @return
     */
    @Headers({"urlname:ali"})
    @FormUrlEncoded
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<ZhuGuanSignBean> getPersonalMonitor(@Field("function") String function, @Field("idflags") String ids);

    /**
     * 上传工作轨迹
     * @param function uploadWorkSign
                  * @param pid 班子
     * @param userid 用户id
     * @param address 地址
     * @param lat
     * @param lon
     * @param personids 考勤人员id + (参与)人员id;    /,拼接
     * @param fileJson 文件 json字符串  格式为 (String)
     *                      [{"imgdata":"/9j/4AAQSkZJRgABAQAAAQABAAD/2wBDAAoHBwkHBgoJCAkLCwoMDxkQDw4ODx4WFxIZJCAmJSMgIyIoLTkwKCo2KyIjMkQyNjs9QEBAJjBGS0U+Sjk/QD3/yQALCAEsAQABAREA/8wABgAQ","imgtype":"2",
     *                       "imglevel":"1","imgname":"图片上传111","imgdesc":"1231232"}]
     *
     *                      imgtype 1 录音；  2 视频 ；  3 文档；  4 拍照；
     */
    @FormUrlEncoded
    @Headers({"urlname:ali"})
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<HttpBean<String>> uploadWorkSign(@Field("function") String function, @Field("pid") String pid, @Field("userid") String userid,
                                                            @Field("address") String address, @Field("lat") String lat, @Field("lon") String lon,
                                                            @Field("personids") String personids, @Field("imageArrays") String fileJson, @Field("memo") String memo);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL. The other methods here use relative paths. onceDate is a long and
     * is sent as its decimal digits, with no date formatting applied here.
     */
    @FormUrlEncoded
    @Headers({"urlname:ali"})
    @POST("/zgbd_hw/feed/getCardRecord.action")
    Observable<HttpBean<String>> getLackLockSti(@Field("userid") String userid, @Field("date") long onceDate);
}
