package com.example.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.fendavan.baselibrary.BaseCommonActivity;
import com.fendavan.baselibrary.http.use.FilterObserver;
import com.fendavan.baselibrary.http.use.HttpObservable;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.api.bean.HttpBean;

/**
 * 修改密码: 原密码与新密码经 LoginService.changePwd 提交
 */
public abstract class ChangePassWordActivity extends BaseCommonActivity {
    protected EditText edtOldPwd;
    protected EditText edtNewPwd;
    protected String newPwd;

    @Override
    protected void initCView(Bundle savedInstanceState) {
        edtOldPwd = findViewById(R.id.edt_oldpwd);
        edtNewPwd = findViewById(R.id.edt_newpwd);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> changePassWord());
    }

    protected abstract void changePassWord();

    protected void showSuccessToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void changePwdVisit(String oldPwd, String newPwd) {
        String id = Kernel.getInstance().getLoginDataBean().getId();
        HttpObservable.getObservable(Kernel.getInstance().getApiService().getLoginService().changePwd("updatepassword", id, oldPwd, newPwd))
                .subscribe(new FilterObserver<HttpBean<String>>() {
                    @Override
                    protected void onSuccess(HttpBean<String> bean) {
                        showSuccessToast("密码修改成功");
                        finish();
                    }
                });
    }
}
