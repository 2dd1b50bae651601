// Stand-in for the Baidu map SDK's Polyline: a line through points.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Polyline extends Overlay {
    private final List<LatLng> points;
    private final int color;

    Polyline(List<LatLng> points, int color) {
        this.points = points;
        this.color = color;
    }

    public List<LatLng> getPoints() { return points; }

    public int getColor() { return color; }
}
