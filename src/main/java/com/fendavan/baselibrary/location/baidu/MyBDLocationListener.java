package com.fendavan.baselibrary.location.baidu;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;

/**
 * 百度定位回调: 有效的位置连同地址交给 LocationObtainListener
 */
public class MyBDLocationListener extends BDAbstractLocationListener {
    private final LocationClient locationClient;
    private LocationObtainListener locationObtainListener;

    public interface LocationObtainListener {
        void getLocation(LatLng latLng, String address, double speed);
    }

    public MyBDLocationListener(LocationClient locationClient) {
        this.locationClient = locationClient;
    }

    public LocationObtainListener getLocationObtainListener() {
        return locationObtainListener;
    }

    public void setLocationObtainListener(LocationObtainListener locationObtainListener) {
        this.locationObtainListener = locationObtainListener;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation == null || locationObtainListener == null) {
            return;
        }
        double latitude = bdLocation.getLatitude();
        double longitude = bdLocation.getLongitude();
        if (latitude > 0.0D && longitude > 0.0D) {
            String address = bdLocation.getAddrStr() == null ? "" : bdLocation.getAddrStr();
            locationObtainListener.getLocation(new LatLng(latitude, longitude), address, bdLocation.getSpeed());
        }
    }
}
