package com.fendavan.kbase.util

import android.content.Context
import com.fendavan.baselibrary.BaseApplication

/**
 * Description: SharedPreferences 存取
 */
object Yuefsp {
    private val sp by lazy { BaseApplication.getContext().getSharedPreferences("yuefsp", Context.MODE_PRIVATE) }

    fun getString(key: String, default: String): String? = sp.getString(key, default)
}
