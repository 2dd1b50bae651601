/*
 * Base activity that lazily gets a view model of the class passed to its constructor. On create,
 * it locks the screen to portrait and turns on light status bar mode.
 */
package com.fendavan.kbase.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BarUtils

/**
 * Description: 带viewmodel的基类activity
 */
abstract class BaseVMActivity<VM : BaseViewModel>(private val vmclazz: Class<VM>) : AppCompatActivity() {

    /**
     * Built on first access through ViewModelProvider and scoped to this activity, so the same
     * instance survives configuration changes.
     */
    protected val viewModel: VM by lazy {
        ViewModelProvider(this).get(vmclazz)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        BarUtils.setStatusBarLightMode(this, true)
    }


    fun finishact(view: View) {
        finish()
    }
}
