/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.route.BikingRouteLine: a cycling route made of one
 * straight step from start to end.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BikingRouteLine extends RouteLine<BikingRouteLine.BikingStep> {
    BikingRouteLine(LatLng from, LatLng to, int distance) {
        this.distance = distance;
        this.starting = RouteNode.location(from);
        this.terminal = RouteNode.location(to);
        List<LatLng> points = new ArrayList<>();
        points.add(from);
        points.add(to);
        this.allStep = Collections.singletonList(new BikingStep(points));
    }

    public static class BikingStep extends RouteStep {
        BikingStep(List<LatLng> wayPoints) {
            this.wayPoints = wayPoints;
        }
    }
}
