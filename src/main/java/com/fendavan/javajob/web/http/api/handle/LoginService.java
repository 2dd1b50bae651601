/*
 * Declares the login and password-change calls, both form posts to one interface action that is
 * picked by the function field, and two int flags for admin and common users.
 */
package com.fendavan.javajob.web.http.api.handle;

import com.fendavan.javajob.web.http.api.bean.HttpBean;
import com.fendavan.javajob.web.http.desparate.api.login.LoginDataBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LoginService {
    int isAdmin = 1;
    int isCommon = 0;

    /**
     * Sends the credentials with the app name, version and client as form fields; the reply wraps
     * a LoginDataBean.
     */
    @FormUrlEncoded
    @Headers("urlname:ali")
    @POST("zgbd_voc/MobileInterface/Interface.action")
    Observable<HttpBean<LoginDataBean>> login(@Field("function") String function, @Field("loginname") String loginname,
                                              @Field("pwd") String pwd, @Field("appName") String appName,
                                              @Field("version") String version, @Field("client") String client);

    /**
     * Needs the user id plus the old and new passwords; the server's reply comes back as a string.
     */
    @FormUrlEncoded
    @Headers("urlname:ali")
    @POST("zgbd_voc/MobileInterface/Interface.action")
    Observable<HttpBean<String>> changePwd(@Field("function") String function, @Field("id") String id, @Field("oldpassword") String oldpassword,
                                           @Field("newpassword") String newpassword);
}
