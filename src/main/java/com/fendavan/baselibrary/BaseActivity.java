package com.fendavan.baselibrary;

import android.os.Bundle;

/**
 * 基础activity: 布局, 控件绑定, 事件总线 (BaseCommonActivity), 再 initView() 与 initData()
 */
public abstract class BaseActivity<P> extends BaseCommonActivity {

    @Override
    protected void initCView(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void initCData() {
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();
}
