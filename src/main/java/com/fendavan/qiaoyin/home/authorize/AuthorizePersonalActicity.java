/*
 * Lets the user pick one person from a list handed over in the intent extras and returns that
 * choice to the caller. The list arrives as a Serializable under "personalBeanList". Tapping a row
 * puts that person's id and name into a result intent with code 2002 and closes the screen. The
 * back button closes the screen without setting a result.
 */
package com.fendavan.qiaoyin.home.authorize;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavan.baselibrary.BaseCommonActivity;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.javajob.web.http.api.bean.authorize.AuthorizePersonalBean;
import com.fendavan.qiaoyin.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthorizePersonalActicity extends BaseCommonActivity implements View.OnClickListener {

    TextView tv_back,tv_title;
    public RecyclerView ryAuthPersonal;
    List<AuthorizePersonalBean> personalBeanList;
    AuthPersonAdapter adapter;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_authorize_personal;
    }

    @Override
    protected void initCView(Bundle savedInstanceState) {
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("授权");
        ryAuthPersonal = (RecyclerView) findViewById(R.id.ry_auth_personal);

        tv_back.setOnClickListener(this);
        initListview();
    }

    private void initListview() {

        Bundle bundle = getIntent().getExtras();
        // Without extras, no adapter is attached and the list stays empty.
        if (bundle != null) {

            personalBeanList = (List<AuthorizePersonalBean>)bundle.getSerializable("personalBeanList");
            ryAuthPersonal.setLayoutManager(new LinearLayoutManager(this));
            // AuthPersonAdapter reports taps as positions, and those positions index this same
            // list.
            adapter = new AuthPersonAdapter(this,personalBeanList);
            ryAuthPersonal.setAdapter(adapter);
            adapter.setItemClickListener(new AuthPersonAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(int position) {
                    AuthorizePersonalBean bean  = personalBeanList.get(position);
                    finishAct(bean);
                    }
            });


        }

    }

    /**
     * Result code 2002 and the "id" and "name" keys are what AuthorizeNewActivity.onActivityResult
     * checks and reads.
     */
    private void finishAct(AuthorizePersonalBean bean) {
        Intent intent = new Intent();
        intent.putExtra("id",bean.getId());
        intent.putExtra("name",bean.getName());
        this.setResult(2002,intent);
        finish();
    }

    @Override
    protected void initCData() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case  R.id.tv_back:
                // Finishing here without setResult leaves the caller's chosen grantee unchanged.
                finish();
                break;
            default:
                break;

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void disposAuthorizeEvent(CommonEvent event) {
    }
}
