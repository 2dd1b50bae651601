package com.example.login.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.login.diff.QLoginActivity;
import com.fendavan.baselibrary.rounter.ILoginProvider;

@Route(path = "/login/qiaoyin_login")
public class QLoginProviderImpl implements ILoginProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public void seeLoginActivity(Context context) {
        QLoginActivity.toThisActivity(context);
    }

    @Override
    public void setLoginListener(ILoginSuccessListener loginListener) {
        QLoginActivity.setLoginListener(loginListener);
    }
}
