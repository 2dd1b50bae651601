/*
 * Generic server reply: a success flag, message and string result.
 */
package com.fendavan.refuel.netbean

data class EasyResult(
    var success: Boolean,
    var msg: String,
    var result: String
)
