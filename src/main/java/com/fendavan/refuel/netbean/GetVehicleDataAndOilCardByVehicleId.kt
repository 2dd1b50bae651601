/*
 * Reply with a success flag, message and result rows of strings.
 */
package com.fendavan.refuel.netbean

data class GetVehicleDataAndOilCardByVehicleId(
    var success: Boolean,
    var msg: String,
    var result: List<List<String>>
)
