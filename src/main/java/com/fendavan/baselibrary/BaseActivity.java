package com.fendavan.baselibrary;

import android.os.Bundle;
import android.content.Intent;
import android.net.Uri;
import com.fendavan.javajob.web.http.BaseUrl;

import androidx.appcompat.app.AppCompatActivity;

import com.fendavan.baselibrary.http.visit.event.CommonEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 基础activity: 布局, 控件绑定, 事件总线
 */
public abstract class BaseActivity<P> extends AppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposePositionAcquisitionEvent(CommonEvent commonEvent) {
    }

    protected abstract int getContentViewId();

    protected abstract void initView();

    protected abstract void initData();
    /**
     * 网页: 服务地址 + 页面 + 用户与机构
     */
    protected void toWebView(String path, String title, Class<?> webActivity, String userid, String pid) {
        Intent intent = new Intent(this, webActivity);
        intent.putExtra("webUrl", Uri.parse(BaseUrl.getBaseUrl() + path).buildUpon()
                .appendQueryParameter("userid", userid).appendQueryParameter("pid", pid).build().toString());
        intent.putExtra("tiTle", title);
        startActivity(intent);
    }
}
