package com.fendavan.baselibrary.location.baidu;

import com.baidu.mapapi.model.LatLng;
import com.fendavan.baselibrary.utils.MapUtils;

/**
 * 百度坐标工具
 */
public class BdLocationHelper {
    /** GPS(WGS84) 转 百度(BD09) */
    public static LatLng ConverGpsToBaidu(LatLng gps) {
        return MapUtils.translationGPS2BD(gps);
    }
}
