package com.fendavan.baselibrary.rounter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 位置监控模块路由
 */
public interface ILocationProvider extends IProvider {
    void seeLocationMonitorActivity(Context context);

    Fragment createLocationFragment();
}
