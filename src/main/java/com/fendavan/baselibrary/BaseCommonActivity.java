package com.fendavan.baselibrary;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import com.fendavan.javajob.web.http.BaseUrl;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.baselibrary.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 基础activity: 布局, 控件绑定, 事件总线 (从创建到销毁), 网络与权限检查
 */
public abstract class BaseCommonActivity extends AppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initCView(savedInstanceState);
        initCData();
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

    protected void initCView(Bundle savedInstanceState) {
    }

    protected void initCData() {
    }

    /**
     * 网络不可用时提示用户去设置
     */
    protected boolean checkNetwork() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        DialogUtils.showCommonDialog(this, "网络不可用，请检查网络设置", (dialog, which) ->
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS)));
        return false;
    }

    /**
     * 定位服务未开启时提示用户去设置
     */
    public void openGPSSetting() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            DialogUtils.showCommonDialog(this, "请开启定位服务", (dialog, which) ->
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        }
    }

    /**
     * 文件权限未授予时提示用户去应用设置
     */
    protected void checkFilePermission() {
        DialogUtils.showCommonDialog(this, "请在设置中开启存储权限", (dialog, which) ->
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()))));
    }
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
