/*
 * Holds the result of the clock call: a success flag, a title, a message and a data string.
 */
package com.fendavan.qiaoyin.home.bean

data class Clockbean (
     var success:Boolean,
    var msgTitle:String,
    var msg:String,
    var data:String
)
