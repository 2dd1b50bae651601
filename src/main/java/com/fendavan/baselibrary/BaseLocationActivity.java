package com.fendavan.baselibrary;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 需要定位的activity: requestLocation() 定位一次 (scanSpan 不小于 1000 毫秒时持续定位), 得到地址后调用 successLocation()
 */
public abstract class BaseLocationActivity extends BaseCommonActivity {
    protected String currAddress = "";
    protected BDLocation currLocation;
    protected int scanSpan;
    private LocationClient locationClient;

    public void requestLocation() {
        if (locationClient == null) {
            locationClient = new LocationClient(getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            option.setScanSpan(scanSpan);
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    currLocation = location;
                    currAddress = location.getAddrStr() == null ? "" : location.getAddrStr();
                    successLocation();
                }
            });
        }
        locationClient.start();
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    protected abstract void successLocation();
}
