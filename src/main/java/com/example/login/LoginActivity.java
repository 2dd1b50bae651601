/*
 * A login screen that restores the saved account, password and remember-password choice from
 * shared preferences, validates the input, and sends the login request through the application's
 * login visitor. Results return on the main thread as CommonEvent objects through the EventBus
 * subscriber. That subscriber hides the loading dialog and branches on the event code: success
 * stores the login data in Kernel and calls loginSuccess, code 404 clears the in-progress flag and
 * calls checkNetwork, and the version code blocks any later login. Storage permission is requested
 * at start and whenever remember-password is checked.
 */
package com.example.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fendavan.baselibrary.BaseApplication;
import com.fendavan.baselibrary.BaseCommonActivity;
import com.fendavan.baselibrary.dialog.LoadingDialog;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.baselibrary.utils.AppUtils;
import com.fendavan.baselibrary.utils.DialogUtils;
import com.fendavan.baselibrary.utils.SpUtil;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.BaseUrl;
import com.fendavan.javajob.web.http.desparate.api.login.LoginDataBean;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseCommonActivity  {
    /**
     * Sent with each login request; it stays empty unless a subclass sets it.
     */
    protected String appName = "";
    private EditText etAccount;
    private EditText etPassword;
    private CheckBox cbPwd;
    private TextView tvLogin;
    private LoadingDialog loadingDialog;
    private ImageView btnEyeType;
    /**
     * Counts login taps that pass validation; while a request is pending, only every fifth tap is
     * allowed through.
     */
    private int loginCount = 0;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_eye_type) {
                // The tag holds the current visibility as a Boolean, so negating it toggles
                // between shown and hidden.
                exposePwd(!(Boolean) btnEyeType.getTag());
            } else if (id == R.id.cb_pwd) {
                // The remember choice is saved on every click, not only when logging in.
                SpUtil.setBooleanSF(LoginActivity.this, "checked_pwd", cbPwd.isChecked());
                if (cbPwd.isChecked()){
                    checkDevicePermission();
                }
            } else if (id == R.id.btn_login) {
                // Once a version update event has arrived, every later tap stops here.
                if (isVersionUpdateNeed) {
                    showDialog("请进行新版本的更新");
                    return;
                }

                String account = etAccount.getText().toString().trim();

                // limitLogin runs before the empty-field checks; it returns true in this class, so
                // only an override can cancel the attempt.
                if (!limitLogin(account)) {
                    return;
                }
                if (TextUtils.isEmpty(account)) {
                    showDialog("请输入账户名，账户名不能为空");
                    return;
                }
                String password = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    showDialog("请输入密码，密码不能为空");
                    return;
                }
                loginCount++;
                if (isLogining ){
                    // While a request is pending, a tap is dropped unless the count is a multiple
                    // of 5. For example, after the first send sets the count to 1, taps 2 to 4
                    // return and tap 5 sends the request again.
                    if (loginCount%5 == 0){
                    }else {
                        return;
                    }
                }
                isLogining = true;
                if (loadingDialog == null){
                    loadingDialog = new LoadingDialog(LoginActivity.this);
                }
                loadingDialog.show();
                SpUtil.setStringSF(LoginActivity.this, "user_name", account);
                // The password is stored only when remember-password is checked; otherwise an
                // empty string replaces any previously saved one.
                SpUtil.setStringSF(LoginActivity.this, "user_pwd", cbPwd.isChecked() ? password : "");
                BaseApplication.getLoginPwdVisits().login(account, password, "android", appName, AppUtils.getAppVersionName(LoginActivity.this));
            }
        }
    };
    /**
     * Cleared only by events 11 and 404, so a 111111 event or any other code leaves it set.
     */
    private boolean isLogining = false;
    private boolean isVersionUpdateNeed = false;

    @Override
    protected void initCView(Bundle savedInstanceState) {
        etAccount = (EditText) findViewById(R.id.et_account);
        etPassword = (EditText) findViewById(R.id.et_password);
        cbPwd = (CheckBox) findViewById(R.id.cb_pwd);
        cbPwd.setOnClickListener(clickListener);
        tvLogin = (TextView) findViewById(R.id.btn_login);
        tvLogin.setOnClickListener(clickListener);
        btnEyeType = (ImageView) findViewById(R.id.btn_eye_type);
        btnEyeType.setOnClickListener(clickListener);
        // Gives the tag a Boolean before any click can read it; exposePwd overwrites it on the
        // next line.
        btnEyeType.setTag(true);
        // At start, password visibility follows the saved remember-password flag.
        exposePwd(SpUtil.getBooleanSF(this, "checked_pwd"));
        cbPwd.setChecked(SpUtil.getBooleanSF(this, "checked_pwd"));
        etAccount.setText(SpUtil.getStringSF(this, "user_name"));
        etAccount.setSelection(etAccount.getText().length());
        etPassword.setText(SpUtil.getStringSF(this, "user_pwd"));
        etPassword.setSelection(etPassword.getText().length());
        istest = (TextView) findViewById(R.id.istest);
        // 正式环境下隐藏测试标识
        if (BaseUrl.getBaseUrl().equals("http://www.monitor-service.example/")){
            istest.setVisibility(View.GONE);
        }
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionUtils.permission("CAMERA", "LOCATION").request();
        }
    }



    TextView istest;

    /**
     * setChecked does not fire the click listener, so this neither saves the preference nor
     * requests storage permission.
     */
    protected void checkedPwd() {
        cbPwd.setChecked(true);
    }

    private void exposePwd(boolean visibile) {
        int dr;
        int type;
        // Both types keep TYPE_CLASS_TEXT and switch only the password variation, so the field
        // keeps its text keyboard.
        if (visibile) {
            dr = R.drawable.visual;
            type = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT;
        } else {
            dr = R.drawable.invisible;
            type = InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT;
        }
        btnEyeType.setTag(visibile);
        etPassword.setInputType(type);
        btnEyeType.setBackground(getResources().getDrawable(dr));
    }

    /**
     * Returning false ends the login click before the empty-field checks and before any request is
     * sent.
     */
    protected boolean limitLogin(String account) {
        return true;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initCData() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        checkDevicePermission();
    }

    protected void checkDevicePermission() {
        // 申请一个（或多个）权限，并提供权限回调
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                // Only a denial leads to checkFilePermission; a grant does nothing further.
                if (!granted){
                    checkFilePermission();
                }
            }
        });
    }


    @Override
    protected int getContentViewId() {
        return R.layout.qiaoyin_activity_login;
    }

    protected void showDialog(String content) {
        DialogUtils.showConfirmDialog(LoginActivity.this, content, (dialog, which) -> {
            dialog.dismiss();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposePositionAcquisitionEvent(CommonEvent commonEvent) {
        // The dialog is hidden for every event code, including codes the switch does not handle.
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }


        switch (commonEvent.getWhat()){
            // 登录成功
            case 11:
                isLogining = false;
                // If the data is not a LoginDataBean, isLogining is still cleared but loginSuccess
                // is not called.
                if (commonEvent.getData() instanceof LoginDataBean) {
                    Kernel.getInstance().setLoginDataBean((LoginDataBean) commonEvent.getData());
                    loginSuccess();
                }
                break;
            // 系统错误
            case 404:
                isLogining = false;
                checkNetwork();
                break;
            // 需要更新版本
            case 111111:
                // isLogining is left unchanged here, so repeated taps are still limited by the
                // every-fifth rule until event 11 or 404 arrives.
                isVersionUpdateNeed = true;
                break;
        }
    }

    /**
     * Empty in this class; when it runs, the login data is already stored in Kernel.
     */
    protected void loginSuccess(){

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts the home screen instead of finishing this activity, so the login screen
        // stays in its task.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Intent backintent = new Intent(Intent.ACTION_MAIN);
            backintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            backintent.addCategory(Intent.CATEGORY_HOME);//回到桌面命令
            startActivity(backintent);
            return true;
        }
        return super.onKeyDown( keyCode, event);
    }
}
