/*
 * Wraps a Baidu LocationClient that, once both location permissions are already granted, delivers
 * a fix every 3000 ms to onReceiveLocation on this same object. The first usable fix is reported
 * once to the LocationObtainListener with the address string. That fix is either an indoor fix
 * carrying an address or one that passes the accuracy filter in getMostAccuracyLocation. Later GPS
 * fixes keep last, the current coordinates, the track list and locData up to date. The filter and
 * the tracking step share and change the same trackPoints and last, and requestPermissions must
 * run before any fix arrives.
 */
package com.fendavan.qiaoyin.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.blankj.utilcode.util.PermissionUtils;
import com.fendavan.baselibrary.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class LocationTools implements BDLocationListener {
    private String defaultPlaceName = "中国";
    private LocationClientOption mLocationOption;
    private LocationClient mLocationClient;
    /**
     * Set true on each GPS-type fix and false on any other fix type; nothing in this class reads
     * it.
     */
    private boolean isUploadLatlng = true;
    /**
     * True until a first location has been reported to the listener; initLocationOption sets it
     * back to true whenever the client is created.
     */
    private boolean isFirstLocation = true;
    private float mCurrentAccracy;
    private Double lastX = 0.0D;
    private int mCurrentDirection = 0;
    private MyLocationData locData;
    /**
     * Recent fixes: during the first-fix phase a run of close consecutive samples, afterwards the
     * GPS track, which is cleared once it passes 500 entries.
     */
    private List<LatLng> trackPoints = new ArrayList();
    /**
     * Previous fix seen; it starts at (0,0), so the first real fix is always far from it, and
     * getLast returns (0,0) until a positive fix has been processed.
     */
    private LatLng last = new LatLng(0.0D, 0.0D);
    private int NEWDATA_COUNT;
    private double mCurrentLat = 0.0D;
    private double mCurrentLon = 0.0D;
    private boolean mLessThanFive = false;
    private boolean mLessThanFive2;
    private String address;
    private LocationObtainListener locationObtainListener;

    /**
     * Receives the first usable position together with the address string held at that moment.
     */
    public interface LocationObtainListener {
        void getLocation(LatLng latLng, String address);
    }

    /**
     * Only checks the permissions and never asks for them. PermissionUtils.isGranted is true only
     * when both fine and coarse location are granted, and only then is the client started and
     * NEWDATA_COUNT reset. Any exception is printed and swallowed, so the caller gets no failure
     * signal.
     */
    @SuppressLint({"CheckResult"})
    public void requestPermissions(Activity activity) {
        try {
            boolean isGrant = PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (isGrant) {
                this.initLocationOption();
                this.NEWDATA_COUNT = 0;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Creates a new client, registers this object as its listener and starts it with GPS on,
     * high-accuracy mode, bd09ll coordinates and a 3000 ms scan span; isFirstLocation is reset so
     * the next usable fix is reported again.
     */
    private void initLocationOption() {
        this.isFirstLocation = true;
        this.mLocationClient = new LocationClient(BaseApplication.getContext());
        this.mLocationClient.registerLocationListener(this);
        this.mLocationOption = new LocationClientOption();
        this.mLocationOption.setOpenGps(true);
        this.mLocationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        this.mLocationOption.setCoorType("bd09ll");
        this.mLocationOption.setScanSpan(3000);
        this.mLocationOption.setIsNeedAddress(true);
        this.mLocationOption.setIsNeedLocationDescribe(true);
        this.mLocationOption.setNeedDeviceDirect(false);
        this.mLocationOption.setLocationNotify(false);
        this.mLocationOption.setIgnoreKillProcess(true);
        // This later call replaces the setIsNeedLocationDescribe(true) above, so location
        // descriptions end up off.
        this.mLocationOption.setIsNeedLocationDescribe(false);
        this.mLocationOption.setIsNeedLocationPoiList(true);
        this.mLocationOption.SetIgnoreCacheException(false);
        this.mLocationOption.setIsNeedAltitude(false);
        this.mLocationOption.setOpenAutoNotifyMode();
        this.mLocationOption.setOpenAutoNotifyMode(3000, 1, 1);
        this.mLocationClient.setLocOption(this.mLocationOption);
        this.mLocationClient.start();
    }

    /**
     * Accuracy filter for the first fix; it returns null unless the radius is at most 30 m and
     * both coordinates are positive. A fix more than 15 m from last clears trackPoints and
     * restarts the run. A closer fix is appended, and once the run holds 4 points the list is
     * cleared and that fix is returned. Example: from last = (0,0), fix A only moves last; B, C, D
     * and E, each within 15 m of the one before, give sizes 1 to 4, so E is returned.
     */
    private LatLng getMostAccuracyLocation(BDLocation bdLocation) {
        if (bdLocation.getRadius() > 30.0F) {
            return null;
        } else {
            double latitude = bdLocation.getLatitude();
            double longitude = bdLocation.getLongitude();
            LatLng currentLatlng;
            // A latitude or longitude that is zero or negative is treated as no fix, which also
            // rejects positions south of the equator or west of the prime meridian.
            if (latitude > 0.0D && longitude > 0.0D) {
                currentLatlng = new LatLng(latitude, longitude);
                if (DistanceUtil.getDistance(this.last, currentLatlng) > 15.0D) {
                    this.last = currentLatlng;
                    this.trackPoints.clear();
                    return null;
                } else {
                    this.trackPoints.add(currentLatlng);
                    this.last = currentLatlng;
                    if (this.trackPoints.size() >= 4) {
                        this.trackPoints.clear();
                        return currentLatlng;
                    } else {
                        return null;
                    }
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Called by the client for each result, and three steps run in order on the same fix. First
     * comes an indoor step when a floor is reported, then the one-time first-fix step, then a
     * tracking step for GPS fixes only.
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation != null) {
            int locType = bdLocation.getLocType();
            double latitude;
            double longitude;
            LatLng currentLatlng;
            // Indoor fix: switches the client to indoor mode and reports the first fix without the
            // accuracy filter, as long as the address is non-empty.
            if (bdLocation.getFloor() != null) {
                this.mLocationClient.startIndoorMode();
                this.address = bdLocation.getAddrStr();
                // When the address contains defaultPlaceName anywhere, its first two characters
                // are dropped; a 12-character address becomes its last 10 characters.
                if (!TextUtils.isEmpty(this.address) && this.address.contains(this.defaultPlaceName)) {
                    int size = this.address.length();
                    this.address = this.address.substring(2, size);
                }

                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                if (latitude > 0.0D && longitude > 0.0D) {
                    currentLatlng = new LatLng(latitude, longitude);
                    if (this.isFirstLocation && !TextUtils.isEmpty(this.address)) {
                        this.isFirstLocation = false;
                        this.trackPoints.add(currentLatlng);
                        this.last = currentLatlng;
                        if (this.locationObtainListener != null) {
                            this.locationObtainListener.getLocation(currentLatlng, this.address);
                        }
                    }
                }
            }

            // Outdoor first fix: this fix must carry a non-empty address, and the accuracy filter
            // must return a point.
            if (this.isFirstLocation && !TextUtils.isEmpty(bdLocation.getAddrStr())) {
                this.address = bdLocation.getAddrStr();
                currentLatlng = this.getMostAccuracyLocation(bdLocation);
                if (currentLatlng == null) {
                    // Returning here skips the GPS tracking step for this fix, so mCurrentLat,
                    // mCurrentLon and locData do not change while the filter is still collecting
                    // its run.
                    return;
                }

                this.isFirstLocation = false;
                this.trackPoints.add(currentLatlng);
                this.last = currentLatlng;
                if (this.locationObtainListener != null) {
                    this.locationObtainListener.getLocation(currentLatlng, this.address);
                }
            }

            // Only GPS-type fixes feed tracking; any other fix type just clears isUploadLatlng.
            if (locType == BDLocation.TypeGpsLocation) {
                this.isUploadLatlng = true;
                if (!TextUtils.isEmpty(this.address) && this.address.contains(this.defaultPlaceName)) {
                    int size = this.address.length();
                    this.address = this.address.substring(2, size);
                }

                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                if (latitude > 0.0D && longitude > 0.0D) {
                    currentLatlng = new LatLng(latitude, longitude);
                    double distance = DistanceUtil.getDistance(this.last, currentLatlng);
                    // Only moves of more than 5 m and less than 50 m from last are recorded; last
                    // still advances to every positive fix below.
                    if (distance > 5.0D && distance < 50.0D) {
                        // Clearing before the add once the list holds more than 500 points keeps
                        // it at no more than 501 entries.
                        if (this.trackPoints.size() > 500) {
                            this.trackPoints.clear();
                        }

                        this.trackPoints.add(currentLatlng);
                    }

                    this.last = currentLatlng;
                    this.mCurrentLat = latitude;
                    this.mCurrentLon = longitude;
                    this.mCurrentAccracy = bdLocation.getRadius();
                    // Display data for the map, built from this fix's radius and coordinates and
                    // from mCurrentDirection, which stays 0 in this class.
                    this.locData = (new MyLocationData.Builder()).accuracy(bdLocation.getRadius()).direction((float) this.mCurrentDirection).latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build();
                }
            } else {
                this.isUploadLatlng = false;
            }
        }

    }

    public String getAddress() {
        return this.address;
    }

    public LatLng getLast() {
        return this.last;
    }

    public void setLocationObtainListener(LocationObtainListener locationObtainListener) {
        this.locationObtainListener = locationObtainListener;
    }

    /**
     * Stops updates and drops the client, so a second call does nothing; requestPermissions must
     * run again to restart.
     */
    public void stopLocation() {
        if (this.mLocationClient != null) {
            this.mLocationClient.stop();
            this.mLocationClient = null;
        }

    }

}
