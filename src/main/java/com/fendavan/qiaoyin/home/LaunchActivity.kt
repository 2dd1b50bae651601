/*
 * Start screen that hands control straight to the login module. The companion block sets the APK
 * and version file paths, and initView fetches the login provider through ARouter, registers a
 * LoginSuccessListener, opens the login screen and finishes itself.
 */
package com.fendavan.qiaoyin.home

import com.alibaba.android.arouter.launcher.ARouter
import com.fendavan.baselibrary.BaseActivity
import com.fendavan.baselibrary.BasePresenter
import com.fendavan.baselibrary.rounter.ILoginProvider
import com.fendavan.javajob.web.http.BaseUrl
import com.fendavan.qiaoyin.R

class LaunchActivity : BaseActivity<BasePresenter<Any>>() {

    private var loginProvider: ILoginProvider? = null

    companion object {
        /**
         * Runs once, when the class is first loaded, before any instance exists.
         */
        init {
            BaseUrl.setBaseUrl(BaseUrl.getBaseUrl())
            BaseUrl.setApkPath("webfiles/APP/hw/qiaoyin.apk")
            BaseUrl.setApkVersionsPath("webfiles/APP/hw/qiaoyin.txt")
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_start
    }

    override fun initView() {
        loginProvider = ARouter.getInstance().build("/login/qiaoyin_login").navigation() as ILoginProvider
        loginProvider!!.setLoginListener(LoginSuccessListener())
        loginProvider!!.seeLoginActivity(this)
        finish()
    }

    override fun initData() {
    }
}
