/*
 * Retrofit interface that posts one refuel registration as a form-encoded request and returns the
 * parsed EasyResult.
 */
package com.fendavan.refuel.api

import com.fendavan.refuel.netbean.EasyResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AddRefulRegistrationApi {
    /**
     * Each argument is sent as a string form field under the name in its annotation; as a suspend
     * function this must be called from a coroutine, and its result may be null.
     */
    @FormUrlEncoded
    @POST("zgbd_hw/appmobile/addRefulRegistration.action")
    suspend fun addRefulRegistration(@Field("regionid") regionid: String, @Field("projectid") projectid: String, @Field("vehicleid") vehicleid: String, @Field("refultime") refultime: String, @Field("refultype") refultype: String, @Field("nowmileage") nowmileage: String, @Field("refulsupplier") refulsupplier: String, @Field("refulpoint") refulpoint: String, @Field("refulnum") refulnum: String, @Field("refulprice") refulprice: String, @Field("reful_exception") reful_exception: String, @Field("reful_way") reful_way: String, @Field("personerid_modified") personerid_modified: String) : EasyResult?
}
