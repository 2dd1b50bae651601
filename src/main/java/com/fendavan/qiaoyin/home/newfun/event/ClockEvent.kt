/*
 * Carries one message string as a plain data holder for an event.
 */
package com.fendavan.qiaoyin.home.newfun.event

data class ClockEvent (

    var msg:String


)
