package com.fendavan.javajob.web.http.api.handle;

import com.fendavan.javajob.web.http.api.bean.AppResultBean;
import com.fendavan.javajob.web.http.api.bean.HttpBean;
import com.fendavan.javajob.web.http.desparate.api.app.HistoryAppVersionBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/***
 *  APP的请求接口
 */

public interface AppService {

    /**
     * 更新人员信息
     *
     * @param userId
     * @param userName
     * @param usericon
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:ali")
    @POST("zgbd_voc/rongyun/updateUser.action")
    Observable<HttpBean> updateUser(@Field("userid") String userId, @Field("username") String userName, @Field("usericon") String usericon);

    /**
     * 验证版本
     *
     * @param method  方法名
     * @param appname 项目名称
     * @param version 版本号
     * @param client  客户端固定值 APP
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:ali")
    @POST("zgbd_voc/MobileInterface/Interface.action")
    Observable<HttpBean<String>> checkVersion(@Field("function") String method, @Field("appName") String appname, @Field("version") String version, @Field("client") String client);


    /**
     * 查看app历史版本
     *
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:ali")
    @POST("zgbd_hw/system/upgrade/getData.action")
    Observable<HttpBean<HistoryAppVersionBean>> getAppHistoryVersion(@Field("page") int page, @Field("limit") int limit,@Field("timestart") String timestart, @Field("timeend") String timeend );

    /**
     * 查看历史app详情
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:ali")
    @POST("zgbd_hw/system/upgrade/getDetail.action")
    Observable<HttpBean<List<AppResultBean>>> getAppVersionDetail(@Field("id") String id);

}
