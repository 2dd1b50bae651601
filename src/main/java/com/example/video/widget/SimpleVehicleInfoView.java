package com.example.video.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.example.video.R;
import com.fendavan.baselibrary.location.baidu.BDMapHelper;
import com.fendavan.baselibrary.location.baidu.MyItem;
import com.fendavan.baselibrary.utils.MapUtils;
import com.fendavan.baselibrary.utils.StringUtils;
import com.fendavan.javajob.web.http.api.bean.vehicle.LocationGpsMsgBean;

/**
 * 地图上的车辆信息窗口(不带轨迹、详情、视频按钮)
 */
public class SimpleVehicleInfoView {
    private final BDMapHelper<MyItem> mapHelper;
    private TextView tvWeizhi;

    public SimpleVehicleInfoView(BDMapHelper<MyItem> mapHelper) {
        this.mapHelper = mapHelper;
    }

    public void showView(Context context, LocationGpsMsgBean bean) {
        View view = LayoutInflater.from(context).inflate(R.layout.map_vehicle_info, null);
        ((TextView) view.findViewById(R.id.tv_chepaihao)).setText(bean.getTerminalInfo().getRegistrationNO());
        ((TextView) view.findViewById(R.id.tv_guishu)).setText(bean.getInProject());
        ((TextView) view.findViewById(R.id.tv_shijian)).setText(StringUtils.isEntryStrWu(bean.getGt()));
        ((TextView) view.findViewById(R.id.tv_sudu)).setText(bean.getSp() + " km/h,");
        ((TextView) view.findViewById(R.id.tv_fangxiang)).setText(MapUtils.getVechilesAngDes((int) bean.getAng()));
        tvWeizhi = (TextView) view.findViewById(R.id.tv_weizhi);
        for (int id : new int[]{R.id.tv_track_btn, R.id.tv_vehicle_detail_btn, R.id.tv_zhuiche, R.id.tv_vehicle_video_btn}) {
            view.findViewById(id).setVisibility(View.GONE);
        }
        LatLng latLng = MapUtils.translationGPS2BD(new LatLng(bean.getLa(), bean.getLo()));
        mapHelper.searchLaLt(latLng);
        mapHelper.showInfoWindow(view, latLng);
    }

    public void setVehicleLocation(String location) {
        if (tvWeizhi != null) {
            tvWeizhi.setText(location);
        }
    }
}
