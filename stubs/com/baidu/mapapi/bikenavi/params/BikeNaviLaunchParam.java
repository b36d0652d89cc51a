/*
 * Stand-in for the Baidu cycling-navigation SDK's com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam:
 * start, end and vehicle (0 = bicycle) of a cycling navigation.
 */
package com.baidu.mapapi.bikenavi.params;

import com.baidu.mapapi.model.LatLng;

public class BikeNaviLaunchParam {
    private LatLng startPt;
    private LatLng endPt;
    private int vehicle;

    public BikeNaviLaunchParam stPt(LatLng startPt) {
        this.startPt = startPt;
        return this;
    }

    public BikeNaviLaunchParam endPt(LatLng endPt) {
        this.endPt = endPt;
        return this;
    }

    public BikeNaviLaunchParam vehicle(int vehicle) {
        this.vehicle = vehicle;
        return this;
    }

    public LatLng getStartPt() {
        return startPt;
    }

    public LatLng getEndPt() {
        return endPt;
    }
}
