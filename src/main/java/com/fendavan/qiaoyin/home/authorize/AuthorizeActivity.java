/*
 * Lists the logged-in user's authorization history and routes to the new-authorization and detail
 * screens. Requests go out through BaseApplication.getClockPeopleVisits(), and replies come back
 * as CommonEvent objects whose what code picks the action. Code 191 carries the history list, 196
 * opens the new-authorization screen, 197 carries a message to show, and 198 asks for the list
 * again. Tapping a row opens the detail screen for that record's id.
 */
package com.fendavan.qiaoyin.home.authorize;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavan.baselibrary.BaseApplication;
import com.fendavan.baselibrary.BaseCommonActivity;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.api.bean.authorize.AuthorizeBean;
import com.fendavan.qiaoyin.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthorizeActivity extends BaseCommonActivity implements View.OnClickListener {

    TextView tv_back;
    private TextView tv_title;
    public RecyclerView ry_auth;
    public String userid;
    private TextView confirm_newauth;
    AuthHistoryAdapter adapter;

    public  List<AuthorizeBean> listData;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_authorize;
    }

    @Override
    protected void initCView(Bundle savedInstanceState) {

        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("授权");
        ry_auth = (RecyclerView) findViewById(R.id.ry_auth);
        confirm_newauth = (TextView) findViewById(R.id.confirm_newauth);
        confirm_newauth.setOnClickListener(this);
        tv_back.setOnClickListener(this);
    }

    @Override
    protected void initCData() {

        // The history is requested with the login id, and the list is drawn only when the matching
        // event with code 191 arrives.
        BaseApplication.getClockPeopleVisits()
                .getAuthorizeHistory(Kernel.getInstance().getLoginDataBean().getId());
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case  R.id.confirm_newauth:
                addAllowAuthorize();
                break;

            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }

    }



    /**
     * This method does not open the new screen itself; AuthorizeNewActivity starts only when an
     * event with code 196 comes back.
     */
    private void addAllowAuthorize() {
        BaseApplication.getClockPeopleVisits()
                .allowAuthorize(Kernel.getInstance().getLoginDataBean().getId());
    }


    /**
     * EventBus MAIN thread mode delivers this on the UI thread, so the handlers can update views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void disposAuthorizeEvent(CommonEvent event) {

        switch (event.getWhat()) {
            case 191:
                initRecyView(event.getData());
                break;

            case  196:
                //新增授权
                startActivity(new Intent(AuthorizeActivity.this,AuthorizeNewActivity.class));
                break;

            case  198://停止或新增授权后刷新列表
                BaseApplication.getClockPeopleVisits()
                        .getAuthorizeHistory(Kernel.getInstance().getLoginDataBean().getId());
                break;

            case 197:
                // Code 197 carries its data as a String, and the cast relies on that type.
                Toast.makeText(BaseApplication.getContext(),(String)event.getData(),Toast.LENGTH_LONG).show();

                break;

            default:
                break;

        }

    }

    /**
     * Each 191 event builds a fresh layout manager and adapter and replaces the earlier ones, so
     * the RecyclerView shows only the latest list.
     */
    private void initRecyView(Object data) {

         listData = (List<AuthorizeBean>) data;

        ry_auth.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AuthHistoryAdapter(this, listData);
        ry_auth.setAdapter(adapter);

        adapter.setItemClickListener(new AuthHistoryAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                // Reads the listData field at tap time, so it indexes the list installed by the
                // most recent 191 event.
                AuthorizeBean bean = listData.get(position);
                Intent intent = new Intent(AuthorizeActivity.this,AuthorizeDetailActicity.class);
                Bundle bundle =new Bundle();
                // The "AuthorizeId" key must match the one AuthorizeDetailActicity reads from its
                // extras.
                bundle.putString("AuthorizeId",bean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });



    }


}
