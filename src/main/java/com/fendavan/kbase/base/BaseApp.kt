/*
 * Application subclass that sets up app-wide state. When the class loads, it registers default
 * header and footer factories for SmartRefreshLayout. In onCreate it installs a crash handler that
 * relaunches the app, publishes itself and its application context through companion fields, and
 * loads the saved token into Const.
 */
package com.fendavan.kbase.base

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CrashUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.fendavan.kbase.constant.Const
import com.fendavan.kbase.util.Yuefsp
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

/**
 * Description: 基础application
 */
class BaseApp : Application() {
    companion object {
        /**
         * Runs once when the companion loads, before any SmartRefreshLayout is built, so every
         * layout without its own header or footer gets these.
         */
        init {
            //设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                ClassicsHeader(
                    context
                )
            }
            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                ClassicsFooter(context).setDrawableSize(20F)
            }
        }

        /**
         * Set only in onCreate; reading it or context earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseApp

        //context 替代单例获取方式
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        // 崩溃后稍等片刻再重启应用
        CrashUtils.init(object : CrashUtils.OnCrashListener {
            override fun onCrash(crashInfo: CrashUtils.CrashInfo?) {
                // Holds the crashing thread for 800 ms before the relaunch.
                runBlocking { delay(800L) }
                AppUtils.relaunchApp()
            }
        })
        instance = this
        context = applicationContext
        // The stored value goes through toString before it is assigned to Const.token.
        Const.token = Yuefsp.getString("token_key", "").toString()
    }

}
