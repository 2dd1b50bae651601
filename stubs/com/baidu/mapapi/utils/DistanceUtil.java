// Stand-in for the Baidu map SDK's DistanceUtil: the distance between two points, by Android's Location.distanceBetween.
package com.baidu.mapapi.utils;

import android.location.Location;

import com.baidu.mapapi.model.LatLng;

public class DistanceUtil {
    /** Metres between the two points. */
    public static double getDistance(LatLng a, LatLng b) {
        float[] result = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result);
        return result[0];
    }
}
