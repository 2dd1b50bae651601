/*
 * Application subclass that, at process start, runs the base setup, installs MultiDex, then
 * initializes JPush analytics and push and the Umeng SDK with automatic page collection.
 */
package com.fendavan.qiaoyin.home

import android.content.Context
import androidx.multidex.MultiDex
import cn.jiguang.analytics.android.api.JAnalyticsInterface
import cn.jpush.android.api.JPushInterface
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.fendavan.baselibrary.BaseApplication

class App : BaseApplication() {

    companion object {
        /**
         * Process-wide flag on the companion object; starts true.
         */
        var isupload:Boolean=true
    }

    override fun onCreate() {
        val numbers = intArrayOf(1, 2, 3)
        super.onCreate()
        MultiDex.install(this)
        //极光推送初始化
        initJpush()
        //友盟初始化
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Umeng", 1, null)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

    }

    /**
     * 初始化极光
     */
    private fun initJpush() {
        // Analytics is initialized before push, both with the application context.
        JAnalyticsInterface.init(this)//初始化功能
        JPushInterface.init(this)
    }
}
