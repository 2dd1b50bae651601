// Stand-in for the Baidu location SDK's LocationClientOption: the settings the LocationClient stand-in reads.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    boolean openGps;
    LocationMode locationMode = LocationMode.Hight_Accuracy;
    String coorType = "gcj02";
    int scanSpan;
    boolean isNeedAddress;

    public void setOpenGps(boolean openGps) { this.openGps = openGps; }
    public LocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(LocationMode mode) { this.locationMode = mode; }
    /** "bd09ll", "gcj02" or "wgs84" (Android's own coordinates). */
    public void setCoorType(String coorType) { this.coorType = coorType; }
    /** Milliseconds between locations; under 1000 locates once. */
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public void setIsNeedAddress(boolean isNeedAddress) { this.isNeedAddress = isNeedAddress; }

    // settings with no effect here (no location description, POIs, altitude, direction or notify mode)
    public void setIsNeedLocationDescribe(boolean b) {}
    public void setNeedDeviceDirect(boolean b) {}
    public void setLocationNotify(boolean b) {}
    public void setIgnoreKillProcess(boolean b) {}
    public void setIsNeedLocationPoiList(boolean b) {}
    public void SetIgnoreCacheException(boolean b) {}
    public void setIsNeedAltitude(boolean b) {}
    public void setOpenAutoNotifyMode() {}
    public void setOpenAutoNotifyMode(int minTimeInterval, int minDistance, int sensitivity) {}
}
