/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.route.DrivingRouteLine: a driving route made of one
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

public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {
    DrivingRouteLine(LatLng from, LatLng to, int distance) {
        this.distance = distance;
        this.starting = RouteNode.location(from);
        this.terminal = RouteNode.location(to);
        List<LatLng> points = new ArrayList<>();
        points.add(from);
        points.add(to);
        this.allStep = Collections.singletonList(new DrivingStep(points));
    }

    public static class DrivingStep extends RouteStep {
        DrivingStep(List<LatLng> wayPoints) {
            this.wayPoints = wayPoints;
        }
    }
}
