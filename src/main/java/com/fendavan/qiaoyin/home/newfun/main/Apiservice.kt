/*
 * Retrofit interface of two suspending GET calls, each sending one query parameter and decoding
 * the reply into its model type.
 */
package com.fendavan.qiaoyin.home.newfun.main

import retrofit2.http.GET
import retrofit2.http.Query

interface Apiservice {
    @GET("zgbd_voc/AppInterface/uploadPositionSetting.action")
    suspend fun uploadPositionSetting(@Query("orgId")orgId:String): UploadPositionSetting

    //企业机构信息
    @GET("zgbd_hw/appmobile/getOrganInfo.action")
    suspend fun qyjgxx(@Query("id")id:String): Qyjgxx



}
