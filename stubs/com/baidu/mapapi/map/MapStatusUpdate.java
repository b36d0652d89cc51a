/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapStatusUpdate: a change of map status, made
 * by MapStatusUpdateFactory: a whole new status, a new centre (zoom kept), or a box to show (centred
 * on the box, zoom kept).
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLng target;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLng target, LatLngBounds bounds) {
        this.status = status;
        this.target = target;
        this.bounds = bounds;
    }

    MapStatus applyTo(MapStatus current) {
        if (status != null) return status;
        MapStatus.Builder builder = new MapStatus.Builder(current);
        if (target != null) builder.target(target);
        // Zoom is kept here; the real update zooms to fit the box.
        if (bounds != null) builder.target(bounds.getCenter());
        return builder.build();
    }
}
