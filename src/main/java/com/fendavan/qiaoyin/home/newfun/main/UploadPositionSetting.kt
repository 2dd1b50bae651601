/*
 * Holds a success flag, a title and a nested Msg of position-upload settings; every field is
 * required, and even the times and interval are kept as Strings.
 */
package com.fendavan.qiaoyin.home.newfun.main

data class UploadPositionSetting(
    var success:Boolean,
    var msgTitle:String,
    var msg: Msg){
    data class Msg(
        var positioningSettingName: String,
        var positionType: String,
        var isUploadPosition: String,
        var uploadBegintime: String,
        var uploadEndtime: String,
        var uploadIntervaltime: String
    )
}
