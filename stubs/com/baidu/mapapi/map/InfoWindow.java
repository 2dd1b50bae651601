// Stand-in for the Baidu map SDK's InfoWindow: a view shown above a point of the map.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    private final View view;
    private final LatLng position;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
    }

    public View getView() { return view; }

    public LatLng getPosition() { return position; }
}
