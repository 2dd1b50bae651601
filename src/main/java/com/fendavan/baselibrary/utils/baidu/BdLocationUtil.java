package com.fendavan.baselibrary.utils.baidu;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

/**
 * 百度地图移动
 */
public class BdLocationUtil {
    public static void MoveMapToCenter(BaiduMap map, LatLng latLng, int zoom) {
        map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, zoom));
    }
}
