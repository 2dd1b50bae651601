package com.fendavan.javajob.web.http.api.handle;

import com.fendavan.javajob.web.http.api.bean.HttpBean;
import com.fendavan.javajob.web.http.api.bean.msgcollection.GetCaijiTypeMsgBean;
import com.fendavan.javajob.web.http.desparate.api.trail.GetHistoryCaijiInfosMsgBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 采集信息的请求
 */

public interface AcquisitionService {
    /**
     * 获取采集类型
     *
     * @param method 方法名
     * @return
     */
    @Headers("urlname:ali")
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<HttpBean<List<GetCaijiTypeMsgBean>>> getCaijiType(@Query("function") String method);

    /**
     * 获取历史采集信息
     *
     * @param method 方法名
     * @return
     */
    @Headers("urlname:ali")
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<HttpBean<List<GetHistoryCaijiInfosMsgBean>>> getHistoryCaijiInfo(@Query("function") String method, @Query("userid") String userid,
                                                                                @Query("timestart") String timestart, @Query("timeend") String timeend);


    /**
     * 上传图片和信息
     *
     * @param method      方法名
     * @param pid
     * @param userid      用户id
     * @param typeid      信息id
     * @param typename    信息名
     * @param name        信息值
     * @param lnglat      经纬坐标 格式为 :  113.235709,22.884991
     * @param area        位置
     * @param imageArrays 图片数组base64加密    {“image”:"base64.."}
     * @param id
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:ali")
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    Observable<HttpBean<String>> upLoadmapInfo(@Query("function") String method, @Field("pid") String pid, @Field("userid") String userid,
                                               @Field("typeid") String typeid, @Field("typename") String typename, @Field("name") String name,
                                               @Field("lnglat") String lnglat, @Field("area") String area, @Field("imageArrays") String imageArrays,
                                               @Field("id") String id);


    /**
     * 上传位置信息和信息id
     *
     * @param method
     * @param type   0是增加 1是删除 2是更新
     * @param lng
     * @param lat
     * @param id     如果更新信息 返回信息的id 其他返回值为null
     * @return
     */
    @Headers("urlname:ali")
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    @FormUrlEncoded
    Observable<HttpBean<String>> uploadLnglat(@Query("function") String method,@Query("type") String type, @Field("lng") String lng,
                                              @Field("lat") String lat, @Field("id") String id);

}
