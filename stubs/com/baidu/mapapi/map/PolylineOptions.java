// Stand-in for the Baidu map SDK's PolylineOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions extends OverlayOptions {
    private List<LatLng> points = new ArrayList<>();
    private int color;

    public PolylineOptions width(int width) { return this; }

    public PolylineOptions color(int color) { this.color = color; return this; }

    public PolylineOptions points(List<LatLng> points) { this.points = new ArrayList<>(points); return this; }

    @Override
    Overlay create() { return new Polyline(points, color); }
}
