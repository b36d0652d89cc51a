/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.core.RouteStep: one leg of a route line,
 * with the points it passes through.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class RouteStep {
    protected List<LatLng> wayPoints;

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }
}
