// Stand-in for the Baidu location SDK's LocationClient: hands on to Android's LocationManager (last known location and
// updates of the GPS and network providers) and Geocoder (the address), in the coordinate type the option asks for.
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    /** The Geocoder every client asks for addresses (Robolectric's ShadowGeocoder feeds it in tests). */
    public static Geocoder geocoder;

    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final LocationListener updates = this::deliver;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (geocoder == null) geocoder = new Geocoder(context.getApplicationContext(), Locale.CHINA);
    }

    public void registerLocationListener(BDLocationListener listener) { listeners.add(listener); }

    public void setLocOption(LocationClientOption option) { this.option = option; }

    /** No indoor positioning here. */
    public boolean startIndoorMode() { return false; }

    @SuppressLint("MissingPermission")
    public void start() {
        if (started) return;
        started = true;
        try {
            Location last = null;
            for (String p : providers()) {
                Location l = manager.getLastKnownLocation(p);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            }
            if (last != null) {
                Location l = last;
                main.post(() -> deliver(l));
            }
            if (last == null || option.scanSpan >= 1000) {
                for (String p : providers()) {
                    manager.requestLocationUpdates(p, Math.max(option.scanSpan, 1000), 0, updates, Looper.getMainLooper());
                }
            }
        } catch (SecurityException noPermission) {
            // no location permission: like the SDK, no location reaches the listeners
        }
    }

    public void stop() {
        started = false;
        manager.removeUpdates(updates);
    }

    private List<String> providers() {
        List<String> list = new ArrayList<>();
        if (option.openGps && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) list.add(LocationManager.GPS_PROVIDER);
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) list.add(LocationManager.NETWORK_PROVIDER);
        return list;
    }

    private void deliver(Location l) {
        if (!started) return;
        double[] ll = {l.getLatitude(), l.getLongitude()};
        if (!"wgs84".equalsIgnoreCase(option.coorType)) ll = wgsToGcj(ll[0], ll[1]);
        if ("bd09ll".equalsIgnoreCase(option.coorType)) ll = gcjToBd(ll[0], ll[1]);
        BDLocation bd = new BDLocation();
        bd.setLocType(LocationManager.GPS_PROVIDER.equals(l.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        bd.setLatitude(ll[0]);
        bd.setLongitude(ll[1]);
        bd.setRadius(l.getAccuracy());
        bd.setSpeed(l.getSpeed() * 3.6f);
        if (option.isNeedAddress) {
            try {
                List<Address> found = geocoder.getFromLocation(l.getLatitude(), l.getLongitude(), 1);
                if (found != null && !found.isEmpty()) bd.setAddrStr(found.get(0).getAddressLine(0));
            } catch (Exception noAddress) {
                // the location still goes out, without an address
            }
        }
        for (BDLocationListener listener : listeners) listener.onReceiveLocation(bd);
        if (option.scanSpan < 1000) stop();
    }

    private static final double A = 6378245.0, EE = 0.00669342162296594323, PI = Math.PI;

    /** WGS-84 (Android) to GCJ-02; outside China unchanged. */
    static double[] wgsToGcj(double lat, double lng) {
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) return new double[] {lat, lng};
        double x = lng - 105, y = lat - 35;
        double dLat = -100 + 2 * x + 3 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20 * Math.sin(6 * x * PI) + 20 * Math.sin(2 * x * PI)) * 2 / 3
                + (20 * Math.sin(y * PI) + 40 * Math.sin(y / 3 * PI)) * 2 / 3
                + (160 * Math.sin(y / 12 * PI) + 320 * Math.sin(y * PI / 30)) * 2 / 3;
        double dLng = 300 + x + 2 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20 * Math.sin(6 * x * PI) + 20 * Math.sin(2 * x * PI)) * 2 / 3
                + (20 * Math.sin(x * PI) + 40 * Math.sin(x / 3 * PI)) * 2 / 3
                + (150 * Math.sin(x / 12 * PI) + 300 * Math.sin(x / 30 * PI)) * 2 / 3;
        double rad = lat / 180 * PI, magic = 1 - EE * Math.sin(rad) * Math.sin(rad), s = Math.sqrt(magic);
        dLat = dLat * 180 / ((A * (1 - EE)) / (magic * s) * PI);
        dLng = dLng * 180 / (A / s * Math.cos(rad) * PI);
        return new double[] {lat + dLat, lng + dLng};
    }

    /** GCJ-02 to BD-09. */
    static double[] gcjToBd(double lat, double lng) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * PI * 3000 / 180);
        double t = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * PI * 3000 / 180);
        return new double[] {z * Math.sin(t) + 0.006, z * Math.cos(t) + 0.0065};
    }
}
