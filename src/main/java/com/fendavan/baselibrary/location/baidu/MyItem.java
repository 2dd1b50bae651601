package com.fendavan.baselibrary.location.baidu;

import android.os.Bundle;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.fendavan.baselibrary.R;

/**
 * 地图上的一个点(车辆): 位置, 状态图标, 点击时带回的数据
 */
public class MyItem {
    private final LatLng position;
    private final int stateType;
    private final Bundle bundle;

    public MyItem(LatLng position, int stateType, Bundle bundle) {
        this.position = position;
        this.stateType = stateType;
        this.bundle = bundle;
    }

    public LatLng getPosition() {
        return position;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public BitmapDescriptor getBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(stateType == 0 ? R.drawable.shape_statu_bug : R.drawable.shape_statu_ok);
    }
}
