/*
 * Shows a list of app versions. After the base creation has run, it sets the page title, makes the
 * status bar transparent, fills a list with one hard-coded version entry and hands that list to a
 * vertical recycler adapter.
 */
package com.example.mine.diff;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.mine.AppHistoryVersionAdapter;
import com.example.mine.HistoryAppVersionActivity;
import com.example.mine.R;
import com.example.mine.R2;
import com.fendavan.baselibrary.utils.StatusBarUtil;
import com.fendavan.javajob.web.http.desparate.api.app.HistoryAppListVersionBean;

import java.util.ArrayList;
import java.util.List;

public class YHistoryAPPVersionActivity extends HistoryAppVersionActivity {


    @BindView(R2.id.swf_layout)
    SwipeRefreshLayout swfLayout;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    private AppHistoryVersionAdapter adapter;
    /**
     * Backing list passed to the adapter; after onCreate it holds the single entry added by
     * initData.
     */
    private List<HistoryAppListVersionBean> listData = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;

    @Override
    protected int getContentViewId() {
        return R.layout.youzheng_activity_msgdetailinfos;
    }

    @Override
    protected void onCreate(Bundle inSavedInstanceState) {
        // The title view and the bound recyclerview are used right after this call, so the base
        // creation is expected to have set the content view and bindings.
        super.onCreate(inSavedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("历史版本");
        StatusBarUtil.transparencyBar(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Keeps the list out of nested scroll coordination with its parent.
        recyclerview.setNestedScrollingEnabled(false);
        // Fills listData before the adapter is built around it.
        initData();
        adapter = new AppHistoryVersionAdapter(this, listData);
        recyclerview.setAdapter(adapter);
    }

    private void initData() {
        HistoryAppListVersionBean info = new HistoryAppListVersionBean();
        info.setIsread("1");
        info.setVercode("2");
        info.setId("1001");
        info.setVername("V1.0.2");
        info.setVerdate("2019-08-28 10:35:13");
        info.setVercontent("邮政新版APP，车塔EMS\n" +
                "1、车辆、网点、维修点、停车场地图显示；\n2、报表中心功能；\n3、报警中心和提示功能；\n" +
                "4、车辆轨迹、追车、详情；");
        listData.add(info);
    }
}
