/*
 * Retrofit GET that fetches dictionary lists by type and company id, parsed as nested string
 * lists.
 */
package com.fendavan.refuel.api

import com.fendavan.refuel.netbean.GetDictLink
import retrofit2.http.GET
import retrofit2.http.Query

interface GetDictLinkApi {
    @GET("zgbd_hw/common/getDictLink.action")
    suspend fun getDictLink(@Query("type") type: String, @Query("companyId") companyId: String) : GetDictLink?
}
