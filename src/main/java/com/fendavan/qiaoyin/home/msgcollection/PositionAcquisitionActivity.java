package com.fendavan.qiaoyin.home.msgcollection;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavan.baselibrary.BaseApplication;
import com.fendavan.baselibrary.BaseLocationActivity;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.api.bean.msgcollection.GetCaijiTypeMsgBean;
import com.fendavan.javajob.web.http.desparate.api.trail.GetHistoryCaijiInfosMsgBean;
import com.fendavan.qiaoyin.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 信息采集: 选采集类型, 采集当前位置并上传, 查看历史采集
 */
public class PositionAcquisitionActivity extends BaseLocationActivity implements View.OnClickListener {

    private TextView tv_title, tv_type, tv_location;
    private EditText et_name;
    public RecyclerView ry_type, ry_history;
    public List<GetCaijiTypeMsgBean> typeList;
    public List<GetHistoryCaijiInfosMsgBean> historyList;
    private GetCaijiTypeMsgBean type;
    private String lnglat = "", area = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_position_acquisition;
    }

    @Override
    protected void initCView(Bundle savedInstanceState) {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("信息采集");
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_location = (TextView) findViewById(R.id.tv_location);
        et_name = (EditText) findViewById(R.id.et_name);
        ry_type = (RecyclerView) findViewById(R.id.ry_type);
        ry_history = (RecyclerView) findViewById(R.id.ry_history);
        ry_type.setLayoutManager(new LinearLayoutManager(this));
        ry_history.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_upload).setOnClickListener(this);
    }

    @Override
    protected void initCData() {
        BaseApplication.getAcquisitionVisits().getCaijiType();
        getHistory();
        scanSpan = 3000; // 位置跟随手机, 每个点在上传时的位置采集
        requestLocation();
    }

    @Override
    protected void successLocation() {
        lnglat = currLocation.getLongitude() + "," + currLocation.getLatitude();
        area = currAddress;
        tv_location.setText(area + " " + lnglat);
    }

    private void getHistory() {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        long now = System.currentTimeMillis();
        BaseApplication.getAcquisitionVisits().getHistoryCaijiInfo(Kernel.getInstance().getLoginDataBean().getId(),
                day.format(new Date(now - 30L * 24 * 3600 * 1000)), day.format(new Date(now)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_upload:
                BaseApplication.getAcquisitionVisits().upLoadmapInfo(Kernel.getInstance().getLoginDataBean().getOrgId(),
                        Kernel.getInstance().getLoginDataBean().getId(), type == null ? "" : type.getId(),
                        type == null ? "" : type.getName(), et_name.getText().toString(), lnglat, area);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeAcquisitionEvent(CommonEvent event) {
        switch (event.getWhat()) {
            case 1701:
                typeList = (List<GetCaijiTypeMsgBean>) event.getData();
                List<String> names = new ArrayList<>();
                for (GetCaijiTypeMsgBean bean : typeList) {
                    names.add(bean.getName());
                }
                TextRowAdapter typeAdapter = new TextRowAdapter(names);
                typeAdapter.setItemClickListener(new TextRowAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(int position) {
                        type = typeList.get(position);
                        tv_type.setText(type.getName());
                    }
                });
                ry_type.setAdapter(typeAdapter);
                break;
            case 1702:
                historyList = (List<GetHistoryCaijiInfosMsgBean>) event.getData();
                List<String> rows = new ArrayList<>();
                for (GetHistoryCaijiInfosMsgBean bean : historyList) {
                    rows.add(bean.getTime() + " " + bean.getTypename() + " " + bean.getName() + "\n" + bean.getArea() + " " + bean.getLnglat());
                }
                ry_history.setAdapter(new TextRowAdapter(rows));
                break;
            case 1703:
                Toast.makeText(BaseApplication.getContext(), (String) event.getData(), Toast.LENGTH_SHORT).show();
                et_name.setText("");
                getHistory();
                break;
            default:
                break;
        }
    }
}
