/*
 * Shows one authorization's details and lets the user stop it. The record id arrives in the intent
 * extras under "AuthorizeId". Setup sends the detail request, and the events that come back either
 * fill the views (code 194) or confirm a stop (code 193). After a stop it posts code 198 so the
 * history list reloads, then it closes.
 */
package com.fendavan.qiaoyin.home.authorize;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fendavan.baselibrary.BaseApplication;
import com.fendavan.baselibrary.BaseCommonActivity;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.baselibrary.photo.utils.ToastUtils;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.api.bean.authorize.AuthorizeDetail;
import com.fendavan.qiaoyin.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthorizeDetailActicity extends BaseCommonActivity implements View.OnClickListener {

    TextView tv_back,tv_title,tv_stop_authorize,tv_auth_person,tv_bei_auth,tv_auth_time,tvAuthDesc;
    List<AuthorizeDetail> lisData;
    AuthorizeDetail authorizeDetail;
    String authID,userid;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_authorize_detail;
    }

    @Override
    protected void initCView(Bundle savedInstanceState) {
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("授权详情");
        tv_stop_authorize = (TextView) findViewById(R.id.tv_stop_authorize);
        tv_auth_person = (TextView) findViewById(R.id.tv_auth_person);
        tv_bei_auth = (TextView) findViewById(R.id.tv_bei_auth);
        tv_auth_time = (TextView) findViewById(R.id.tv_auth_time);
        tvAuthDesc = (TextView) findViewById(R.id.tv_auth_desc);
        tv_back.setOnClickListener(this);
        tv_stop_authorize.setOnClickListener(this);
        // Runs during view setup, so the detail request goes out as soon as the views exist and
        // the reply fills them later.
        initText();

    }

    private void initText() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, authID stays null and no detail is requested.
        if (bundle != null) {
            authID = bundle.getString("AuthorizeId");
            BaseApplication.getClockPeopleVisits().getAuthorizeDetail(authID);
        }

    }

    @Override
    protected void initCData() {
        userid = Kernel.getInstance().getLoginDataBean().getId();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case  R.id.tv_back:
                finish();
                break;

            case  R.id.tv_stop_authorize:
                stopAuthorize();//停止授权
                break;

            default:
                break;

        }
    }

    private void stopAuthorize() {
        // Uses the id read from the extras, and the outcome arrives as event code 193.
        BaseApplication.getClockPeopleVisits().stopAuthorize(authID);
    }

    /**
     * Runs on the main thread under EventBus MAIN mode, so the view updates below are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposePositionAcquisitionEvent(CommonEvent event) {
        switch (event.getWhat()) {

            // The cast relies on the data being a List of AuthorizeDetail.
            case 194:
                lisData =  (List<AuthorizeDetail>) event.getData();
                // Only the first record of the returned list is shown.
                authorizeDetail = lisData.get(0);
                if (authorizeDetail != null) {
                    initDetaile();
                }
                break;
            case  193:
                ToastUtils.showToast("停止授权成功");
                // Code 198 makes AuthorizeActivity request its history again, so its list reflects
                // the stop.
                EventBus.getDefault().post(new CommonEvent(198,""));
                finish();
                break;

            default:
                break;
        }
    }

    private void initDetaile() {

        // The iscancel flag decides whether the stop button appears. INVISIBLE, unlike GONE, keeps
        // the button's space in the layout.
        if (authorizeDetail.isIscancel()) {
            tv_stop_authorize.setVisibility(View.VISIBLE);
        } else {
            tv_stop_authorize.setVisibility(View.INVISIBLE);
        }
        // An empty field leaves the layout's own text in place instead of blanking it.
        if (!TextUtils.isEmpty(authorizeDetail.getAccredname())){
            tv_bei_auth.setText(authorizeDetail.getAccredname());
        }
        if (!TextUtils.isEmpty(authorizeDetail.getUsername())) {
            tv_auth_person.setText(authorizeDetail.getUsername());
        }
        // The period is shown only when both ends are present, joined as begin--end.
        if (!TextUtils.isEmpty(authorizeDetail.getBegindatetime())&&!TextUtils.isEmpty(authorizeDetail.getEnddatetime())){

            tv_auth_time.setText(authorizeDetail.getBegindatetime()+"--"+authorizeDetail.getEnddatetime());
        }


        if (!TextUtils.isEmpty(authorizeDetail.getCause())) {
            tvAuthDesc.setText(authorizeDetail.getCause());
        }
    }
}
