// Stand-in for the Baidu map SDK's BaiduMap: keeps the overlays, info window, map status and my-location it is given
// (so they can be read back); draws nothing. A tap on a marker is clickMarker(marker).
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus.Builder().zoom(12).build();
    private InfoWindow infoWindow;
    private MyLocationData myLocation;
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay o = options.create();
        o.map = this;
        overlays.add(o);
        return o;
    }

    public List<Overlay> getOverlays() { return new ArrayList<>(overlays); }

    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    public void animateMapStatus(MapStatusUpdate update) { status = update.apply(status); }

    public MapStatus getMapStatus() { return status; }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMyLocationData(MyLocationData data) { myLocation = data; }

    public MyLocationData getLocationData() { return myLocation; }

    public void showInfoWindow(InfoWindow window) { infoWindow = window; }

    public void hideInfoWindow() { infoWindow = null; }

    public InfoWindow getInfoWindow() { return infoWindow; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }
}
