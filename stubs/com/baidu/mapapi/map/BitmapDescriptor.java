// Stand-in for the Baidu map SDK's BitmapDescriptor: names the icon (a resource id or a view) of a marker.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
    public final int resourceId;
    public final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
