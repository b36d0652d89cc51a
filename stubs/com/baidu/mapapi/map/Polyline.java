/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.Polyline: a line overlay through the points
 * of its PolylineOptions (getPoints lets a test see them).
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polyline extends Overlay {
    private final List<LatLng> points;

    Polyline(PolylineOptions options) {
        points = new ArrayList<>(options.points);
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
