package com.fendavan.baselibrary.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * 定位开关检查
 */
public class LocationGpsUtils {
    /**
     * GPS 或网络定位是否打开
     */
    public static boolean isGpsOPen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
