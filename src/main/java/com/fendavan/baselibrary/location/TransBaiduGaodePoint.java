package com.fendavan.baselibrary.location;

import com.baidu.mapapi.model.LatLng;

/**
 * 高德(GCJ-02)与百度(BD-09)坐标互转
 */
public class TransBaiduGaodePoint {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static LatLng gaode_to_baidu(LatLng gd) {
        double x = gd.longitude, y = gd.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
