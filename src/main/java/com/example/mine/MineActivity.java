package com.example.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fendavan.baselibrary.BaseCommonActivity;
import com.fendavan.javajob.Kernel;

/**
 * 个人中心: 用户名, 关于, 修改密码, 退出登录
 */
public class MineActivity extends BaseCommonActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void initCView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_in_project)).setText(Kernel.getInstance().getLoginDataBean().getUsername());
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        findViewById(R.id.ui_author).setOnClickListener(v -> toAboutVersionActivity(this));
        findViewById(R.id.ui_change_pwd).setOnClickListener(v -> toChangePwdActivity(this));
        findViewById(R.id.tv_login_out).setOnClickListener(v -> {
            toLoginActivity(this);
            finish();
        });
    }

    protected void toWebViewActivity(Context context) {
    }

    protected void toLoginActivity(Context context) {
    }

    protected void toAboutVersionActivity(Context context) {
        startActivity(new Intent(context, AboutAppInfoActivity.class));
    }

    protected void toChangePwdActivity(Context context) {
    }
}
