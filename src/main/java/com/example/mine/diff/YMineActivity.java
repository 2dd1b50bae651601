/*
 * Personal center variant that, after the base initialization, fills the project name, account id
 * and a masked password from the login data held by the kernel singleton. About and
 * change-password navigation goes to the variant activities, web view navigation to the base
 * class, and logout to a static listener that must be registered through setLoginListener
 * beforehand, otherwise toLoginActivity does nothing.
 */
package com.example.mine.diff;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mine.MineActivity;
import com.example.mine.R;
import com.example.mine.R2;
import com.fendavan.baselibrary.rounter.IMineProvider;
import com.fendavan.baselibrary.utils.StatusBarUtil;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.desparate.api.login.LoginDataBean;

public class YMineActivity extends MineActivity {


    /**
     * Static, so one registration covers every instance; each later setLoginListener call replaces
     * it, and passing null clears it.
     */
    private static IMineProvider.ILoginOutListener loginListener;
    @BindView(R2.id.ui_author)
    LinearLayout lruiAuthor;
    @BindView(R2.id.tv_in_project)
    TextView tvInProject;
    @BindView(R2.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R2.id.tv_pwd)
    TextView tvPwd;

    @Override
    protected void initCView(Bundle inSavedInstanceState) {
        super.initCView(inSavedInstanceState);
        StatusBarUtil.transparencyBar(this);
        ((TextView) findViewById(R.id.tv_title)).setText("个人中心");
        // Requires a logged-in session: a null bean here, or a null password in initPwd, throws
        // NullPointerException.
        LoginDataBean loginDataBean = Kernel.getInstance().getLoginDataBean();
        tvInProject.setText(loginDataBean.getUsername());
        tvAccountName.setText(loginDataBean.getLoginid());
        initPwd(loginDataBean);
    }

    /**
     * Shows one asterisk per password character, so only the length is visible; for a 6-character
     * password the text is "******".
     */
    private void initPwd(LoginDataBean loginDataBean) {
        int pswLength = loginDataBean.getPassword().length();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < pswLength; i++) {
            buffer.append("*");
        }
        tvPwd.setText(buffer.toString());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.youzheng_activity_mine;
    }

    public static void toThisActivity(Context context) {
        Intent intent = new Intent(context, YMineActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void toAboutVersionActivity(Context context) {
        // The intent is built from the passed context but started from this activity.
        Intent intent = new Intent(context, YAboutAppInfoActivity.class);
        startActivity(intent);
    }

    @Override
    protected void toChangePwdActivity(Context context) {
        Intent intent = new Intent(context, YChangePwdActivity.class);
        startActivity(intent);
    }

    @Override
    protected void toWebViewActivity(Context context) {
        super.toWebViewActivity(context);
    }

    @Override
    protected void toLoginActivity(Context context) {
        if (loginListener != null) {
            loginListener.loginOut(context);
        }
    }

    public static void setLoginListener(IMineProvider.ILoginOutListener loginListener) {
        YMineActivity.loginListener = loginListener;
    }
}
