package com.fendavan.baselibrary.location.baidu;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 百度地图助手: 车辆点, 我的位置, 信息窗, 逆地理编码
 */
public class BDMapHelper<T extends MyItem> {
    private final BaiduMap baiduMap;
    private final Context context;
    private final List<Marker> markers = new ArrayList<>();
    private OnMapActionListener listener;
    private LocationClient locationClient;
    private LatLng myLatLng;
    private boolean firstLoc = true;

    public interface OnMapActionListener {
        void onClusterClicked(Bundle bundle);

        void latLngChange(ReverseGeoCodeResult.AddressComponent addr);

        void infoWindowHide();
    }

    public BDMapHelper(BaiduMap baiduMap, Context context) {
        this.baiduMap = baiduMap;
        this.context = context;
        baiduMap.setOnMarkerClickListener(marker -> {
            if (listener != null && marker.getExtraInfo() != null) {
                listener.onClusterClicked(marker.getExtraInfo());
            }
            return true;
        });
    }

    public void setMapClickedListener(OnMapActionListener listener) {
        this.listener = listener;
    }

    public void clearCluster() {
        for (Marker m : markers) {
            m.remove();
        }
        markers.clear();
        baiduMap.hideInfoWindow();
    }

    public void addClusterItems(List<T> items) {
        for (T item : items) {
            markers.add((Marker) baiduMap.addOverlay(new MarkerOptions().position(item.getPosition())
                    .icon(item.getBitmapDescriptor()).extraInfo(item.getBundle())));
        }
    }

    public void addClusterItem(T item) {
        addClusterItems(java.util.Collections.singletonList(item));
    }

    /** 回到我的位置 */
    public void initFirstLoc() {
        firstLoc = true;
        if (myLatLng != null) {
            nagLatLng(myLatLng, 15);
        }
    }

    public void closeFirstLov() {
        firstLoc = false;
    }

    public void nagLatLng(LatLng latLng, int zoom) {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    public float getZoom() {
        return baiduMap.getMapStatus().zoom;
    }

    public void initMyCurrLoc() {
        baiduMap.setMyLocationEnabled(true);
    }

    /** 开始定位, 显示我的位置 */
    public void initMap() {
        locationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                baiduMap.setMyLocationData(new MyLocationData.Builder().accuracy(location.getRadius())
                        .latitude(location.getLatitude()).longitude(location.getLongitude()).build());
                if (firstLoc) {
                    nagLatLng(myLatLng, 15);
                }
            }
        });
        locationClient.start();
    }

    public void destroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    /** 逆地理编码, 结果经 latLngChange 回调 */
    public void searchLaLt(LatLng latLng) {
        try {
            List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (list == null || list.isEmpty() || listener == null) {
                return;
            }
            Address a = list.get(0);
            ReverseGeoCodeResult.AddressComponent addr = new ReverseGeoCodeResult.AddressComponent();
            addr.province = text(a.getAdminArea());
            addr.city = text(a.getLocality());
            addr.district = text(a.getSubLocality());
            addr.street = text(a.getThoroughfare());
            addr.streetNumber = text(a.getSubThoroughfare());
            listener.latLngChange(addr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    public void showInfoWindow(View view, LatLng latLng) {
        baiduMap.showInfoWindow(new InfoWindow(view, latLng, -60));
    }
}
