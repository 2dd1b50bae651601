/*
 * Declares a Retrofit service with one suspend call that posts a form-encoded clock request and
 * returns the parsed Clockbean, which may be null.
 */
package com.fendavan.qiaoyin.home

import com.fendavan.qiaoyin.home.bean.Clockbean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface QiaoyinApi {
    @FormUrlEncoded
    @POST("zgbd_hw/MobileInterface2/Interface.action")
    suspend fun clock(
        @Field("function") function: String,
        @Field("userid") userid: String,
        @Field("terflag") terflag: String,
        @Field("useridflag") useridflag: String,
        @Field("lon") lon: String,
        @Field("lat") lat: String,
        @Field("address") address: String,
        @Field("type") type: String,
        @Field("meno") meno: String,
        @Field("signtype") signtype: String,
        @Field("imageArrays") imageArrays: String): Clockbean?
}
