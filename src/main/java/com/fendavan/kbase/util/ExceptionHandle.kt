package com.fendavan.kbase.util

import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Description: 请求异常转为提示
 */
object ExceptionHandle {
    class ResponseThrowable(val code: Int, val message: String)

    fun handle(e: Throwable): ResponseThrowable = when (e) {
        is HttpException -> ResponseThrowable(e.code(), "网络错误(${e.code()})")
        is JsonParseException -> ResponseThrowable(1001, "解析错误")
        is SocketTimeoutException -> ResponseThrowable(1002, "连接超时")
        is ConnectException, is UnknownHostException -> ResponseThrowable(1002, "连接失败, 请检查网络")
        else -> ResponseThrowable(1000, e.message ?: "未知错误")
    }
}
