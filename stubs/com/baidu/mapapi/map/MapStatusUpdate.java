// Stand-in for the Baidu map SDK's MapStatusUpdate: a change of the map status.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    private final MapStatus status;

    MapStatusUpdate(MapStatus status) { this.status = status; }

    MapStatus apply(MapStatus old) {
        return new MapStatus(status.target != null ? status.target : old.target, status.zoom > 0 ? status.zoom : old.zoom, status.overlook);
    }
}
