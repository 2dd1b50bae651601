package com.example.locationmonitor;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.MapView;
import com.example.locationmonitor.widget.BorderAuthTextView_bottom;
import com.example.locationmonitor.widget.FucusedTextView;
import com.fendavan.baselibrary.BaseActivity;

/**
 * 实时追车
 */
public class RealTimeCarChaseActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_new_count)
    TextView tvNewCount;
    @BindView(R.id.rl_new)
    RelativeLayout rlNew;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_setting)
    TextView tvSetting;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.rly_home_title)
    RelativeLayout rlyHomeTitle;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.tv_target_address)
    FucusedTextView tvTargetAddress;
    @BindView(R.id.addd)
    BorderAuthTextView_bottom addd;
    @BindView(R.id.tv_navi)
    TextView tvNavi;
    @BindView(R.id.ll_top_view)
    LinearLayout llTopView;
    @BindView(R.id.tv_Address)
    TextView tvAddress;
    @BindView(R.id.rel_Address)
    RelativeLayout relAddress;
    @BindView(R.id.btn_RoadCondition)
    Button btnRoadCondition;
    @BindView(R.id.btn_MapType)
    Button btnMapType;
    @BindView(R.id.btn_refresh_carlist)
    Button btnRefreshCarlist;
    @BindView(R.id.btn_ZoomOut)
    Button btnZoomOut;
    @BindView(R.id.btn_ZoomIn)
    Button btnZoomIn;
    @BindView(R.id.btn_location)
    Button btnLocation;
    @BindView(R.id.tv_VehicleName)
    TextView tvVehicleName;
    @BindView(R.id.btn_Close)
    Button btnClose;
    @BindView(R.id.tv_car_time)
    TextView tvCarTime;
    @BindView(R.id.tv_car_angle)
    TextView tvCarAngle;
    @BindView(R.id.tv_car_speed)
    TextView tvCarSpeed;
    @BindView(R.id.tv_car_dri_status)
    TextView tvCarDriStatus;
    @BindView(R.id.tv_car_status)
    TextView tvCarStatus;
    @BindView(R.id.tv_car_address)
    TextView tvCarAddress;
    @BindView(R.id.tv_car_order)
    TextView tvCarOrder;
    @BindView(R.id.tv_car_track)
    TextView tvCarTrack;
    @BindView(R.id.tv_car_detail)
    TextView tvCarDetail;
    @BindView(R.id.tv_car_video)
    TextView tvCarVideo;
    @BindView(R.id.ll_car_content)
    LinearLayout llCarContent;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_real_time_car_chase;
    }

    @Override
    protected void initView() {
        rlBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
    }
}
