/*
 * Stand-in for the Baidu Trace SDK's com.baidu.trace.api.track.TrackPoint: one recorded position and
 * when it was recorded (seconds since 1970).
 */
package com.baidu.trace.api.track;

import com.baidu.mapapi.model.LatLng;

public class TrackPoint {
    private final LatLng location;
    private final long locTime;

    public TrackPoint(LatLng location, long locTime) {
        this.location = location;
        this.locTime = locTime;
    }

    public LatLng getLocation() {
        return location;
    }

    public long getLocTime() {
        return locTime;
    }
}
