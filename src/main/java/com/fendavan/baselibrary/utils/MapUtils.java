package com.fendavan.baselibrary.utils;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.fendavan.baselibrary.R;

/**
 * 地图工具: 坐标转换, 方向
 */
public class MapUtils {
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    private static final String[] DIRECTIONS = {"正北", "东北", "正东", "东南", "正南", "西南", "正西", "西北"};

    /** GPS(WGS84) → 火星(GCJ02) → 百度(BD09) */
    public static LatLng translationGPS2BD(LatLng gps) {
        double dLat = lat(gps.longitude - 105.0, gps.latitude - 35.0);
        double dLng = lng(gps.longitude - 105.0, gps.latitude - 35.0);
        double radLat = gps.latitude / 180.0 * Math.PI;
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        double x = gps.longitude + dLng, y = gps.latitude + dLat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    private static double lat(double x, double y) {
        double r = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        r += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        r += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        return r + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
    }

    private static double lng(double x, double y) {
        double r = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        r += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        r += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        return r + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
    }

    /** 方向角(0-360, 正北为0顺时针) 分8个方向, 0..7 */
    public static int getVechilesAng(int ang) {
        return ((ang % 360 + 360) % 360 + 22) / 45 % 8;
    }

    public static String getVechilesAngDes(int ang) {
        return DIRECTIONS[getVechilesAng(ang)];
    }

    /** 轨迹点图标 */
    public static int getImageInt(int state, String stateText, float ang, String type) {
        return state == 0 ? R.drawable.shape_statu_bug : R.drawable.shape_statu_ok;
    }

    public static BitmapDescriptor getBitmapDescriptor(int resId) {
        return BitmapDescriptorFactory.fromResource(resId);
    }
}
