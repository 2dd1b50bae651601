/*
 * Login screen variant that sets its own app name and accepts only an 11-digit numeric user name.
 * On success it notifies the listener held in the companion object, or, when none is set, routes
 * to "/qiaoyin/main" through ARouter. The listener is shared by every instance, so callers set it
 * with setLoginListener before opening the screen with toThisActivity.
 */
package com.example.login.diff

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.example.login.LoginActivity
import com.fendavan.baselibrary.rounter.ILoginProvider
import com.fendavan.baselibrary.utils.StringUtil

class QLoginActivity: LoginActivity() {
    private val phoneSize = 11
    override fun initCData() {
        super.initCData()
        this.appName = "qiaoyin"
    }

    override fun loginSuccess() {
        if (loginListener != null) {
            loginListener?.loginSuccess(this)
        }else {
            ARouter.getInstance().build("/qiaoyin/main").navigation()
        }
    }

     /**
      * Returns false after showing a dialog for empty input, or for input that is not numeric per
      * StringUtil.isNumber or whose length is not phoneSize. For example, a 10-digit string fails
      * the length check, while 11 digits pass to true.
      */
     override fun limitLogin(userName: String): Boolean {
        when {
            TextUtils.isEmpty(userName) -> {
                showDialog("请输入手机号，手机号不能为空")
                return false
            }
            !StringUtil.isNumber(userName) || userName.length != phoneSize -> {
                showDialog("请输入手机号,${phoneSize}位数字")
                return false
            }
        }
        return true
    }


    companion object {
        @JvmStatic
        fun toThisActivity(context: Context) {
            context.startActivity(Intent(context, QLoginActivity::class.java))
        }

        private var loginListener: ILoginProvider.ILoginSuccessListener? = null
        @JvmStatic
        fun setLoginListener(loginListener: ILoginProvider.ILoginSuccessListener?) {
            this.loginListener = loginListener
        }
    }
}
