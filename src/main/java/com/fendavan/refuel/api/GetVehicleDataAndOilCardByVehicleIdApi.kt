/*
 * Retrofit GET that fetches, for one vehicle id, a reply whose result is rows of strings; it must
 * be called from a coroutine.
 */
package com.fendavan.refuel.api

import com.fendavan.refuel.netbean.GetVehicleDataAndOilCardByVehicleId
import retrofit2.http.GET
import retrofit2.http.Query

interface GetVehicleDataAndOilCardByVehicleIdApi {
    @GET("zgbd_hw/common/getVehicleDataAndOilCardByVehicleId.action")
    suspend fun getVehicleDataAndOilCardByVehicleId(@Query("vehicleid") vehicleid: String) : GetVehicleDataAndOilCardByVehicleId?
}
