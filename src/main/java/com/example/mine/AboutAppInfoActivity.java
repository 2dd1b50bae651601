package com.example.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.fendavan.baselibrary.BaseCommonActivity;
import com.fendavan.baselibrary.utils.AppUtils;

/**
 * 关于: 应用名称与版本
 */
public class AboutAppInfoActivity extends BaseCommonActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_aboutappinfos;
    }

    @Override
    protected void initCView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_app_version)).setText("V" + AppUtils.getAppVersionName(this));
        findViewById(R.id.tv_about_back).setOnClickListener(v -> finish());
    }

    protected void toHistoryAppVersionActivity() {
    }
}
