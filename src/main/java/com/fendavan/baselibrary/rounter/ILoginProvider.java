package com.fendavan.baselibrary.rounter;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 登录模块对外服务
 */
public interface ILoginProvider extends IProvider {
    void setLoginListener(ILoginSuccessListener loginListener);

    void seeLoginActivity(Context context);

    interface ILoginSuccessListener {
        void loginSuccess(Context context);
    }
}
