/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.Marker: a marker overlay at the position its
 * MarkerOptions gave (getPosition and getTitle let a test see what the app put on the map).
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng position;
    private final String title;

    Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
