package com.fendavan.kbase.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Description: 协程作用域, 运行在主线程 (结果直接写入 LiveData)
 */
object Jobutil {
    fun scope(): CoroutineScope = MainScope()
}
