package com.fendavan.kbase.constant

/**
 * Description: 全局常量
 */
object Const {
    //接口地址, 各页面在请求前设置
    var BASE_URL = ""

    var token = ""
}
