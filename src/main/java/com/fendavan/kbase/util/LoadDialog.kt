package com.fendavan.kbase.util

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * Description: 加载中对话框
 */
class LoadDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
