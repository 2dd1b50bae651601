/*
 * Secondary menu whose views are bound by ButterKnife and whose clicks all go through one onClick.
 * Each feature tile checks its MenuKey right before opening a web page or an activity, and shows
 * the shared unauthorised toast when the right is missing.
 */
package com.fendavan.qiaoyin.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.webview.WebDetailInfoActivity;
import com.fendavan.baselibrary.BaseActivity;
import com.fendavan.baselibrary.utils.ToastUtils;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.desparate.api.login.LoginDataBean;
import com.fendavan.qiaoyin.R;
import com.fendavan.qiaoyin.home.authorize.AuthorizeActivity;
import com.fendavan.qiaoyin.home.msgcollection.PositionAcquisitionActivity;
import com.fendavan.qiaoyin.home.problemrecord.ProblemRecordCenterActivity;

public class MoreFuncActivity extends BaseActivity {
    @BindView(R.id.tv_back) TextView tvBack;
    @BindView(R.id.work_card) LinearLayout workCard;
    @BindView(R.id.lr_wentijilu) LinearLayout lrWentijilu;
    @BindView(R.id.location_monitor) LinearLayout locationMonitor;
    @BindView(R.id.lr_authorize) LinearLayout lr_authorize;
    @BindView(R.id.lr_chat) LinearLayout lrChat;
    @BindView(R.id.lr_msgcollection) LinearLayout lr_msgcollection;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_more_func;
    }

    /**
     * Nothing to set up here; this screen's behaviour is all in onClick.
     */
    @Override
    protected void initView() {

    }
    @Override
    protected void initData() {

    }


    @OnClick({R.id.tv_back, R.id.work_card, R.id.lr_wentijilu, R.id.location_monitor, R.id.lr_authorize, R.id.lr_chat, R.id.lr_msgcollection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lr_chat:  //监管沟通
                if (!Kernel.getInstance().hasUserRight(MenuKey.chat)) {
                    Toast.makeText(this, "当前功能未授权，如已授权，请退出重登", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.work_card:  //电子工牌
                if (!Kernel.getInstance().hasUserRight(MenuKey.card_job)) {
                    Toast.makeText(this, "当前功能未授权，如已授权，请退出重登", Toast.LENGTH_SHORT).show();
                    return;
                }
                toWebView("workCard.html", "电子工牌");
                break;
            case R.id.lr_wentijilu:  //电子台账

                // The ledger tile is guarded by the supervisionaduit key.
                if (!Kernel.getInstance().hasUserRight(MenuKey.supervisionaduit)) {
                    Toast.makeText(this, "当前功能未授权，如已授权，请退出重登", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(this, ProblemRecordCenterActivity.class));
                break;
            case R.id.location_monitor:  //位置监控
                ToastUtils.showMessageLong(this,"待开发完");
                break;
            case R.id.lr_authorize:
                // The authorisation screen is guarded by the clock_grant key.
                if (!Kernel.getInstance().hasUserRight(MenuKey.clock_grant)) {
                    Toast.makeText(this, "当前功能未授权，如已授权，请退出重登", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(this, AuthorizeActivity.class));
                break;
            case R.id.lr_msgcollection:
                if (!Kernel.getInstance().hasUserRight(MenuKey.information_collection)) {
                    Toast.makeText(this, "当前功能未授权，如已授权，请退出重登", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(this, PositionAcquisitionActivity.class));
                break;
        }
    }

    /**
     * Reads the user id and org id from the current login data on each call, where MainActivity
     * caches them, then passes them to the base toWebView with WebDetailInfoActivity.
     */
    protected void toWebView(String path, String action) {
        LoginDataBean userInfo = Kernel.getInstance().getLoginDataBean();
        toWebView(path, action, WebDetailInfoActivity.class, userInfo.getId(), userInfo.getOrgId());
    }
}
