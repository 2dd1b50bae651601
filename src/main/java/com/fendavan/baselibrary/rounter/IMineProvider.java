package com.fendavan.baselibrary.rounter;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 个人中心模块对外服务
 */
public interface IMineProvider extends IProvider {
    void seeMineActivity(Context context);

    void setLoginOutListener(ILoginOutListener loginOutListener);

    interface ILoginOutListener {
        void loginOut(Context context);
    }
}
