/*
 * Debounces clicks: it forwards a click to the wrapped listener only when 1000 ms have passed
 * since the last forwarded one.
 */
package com.fendavan.qiaoyin.home

import android.view.View

/**
 * 防止控件重复点击
 */
class ClickProxy(origin: View.OnClickListener) : View.OnClickListener {

    private val interval : Long = 1000
    /**
     * Starts at 0, so the first click always passes.
     */
    private var lastclick: Long = 0
    private val origin : View.OnClickListener
    init {
        this.origin = origin
    }
    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastclick >=interval) {
            origin.onClick(view)
            lastclick = System.currentTimeMillis()
        }

    }
}
