/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.route.RoutePlanSearch (not served; the real
 * one asks Baidu's servers). Each driving or cycling request is answered, on the main thread, with
 * one route line straight from start to end, whose length is the great-circle (haversine) distance
 * of the two points in metres. A request missing an end is answered with no lines.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Collections;

public class RoutePlanSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        return option != null && search(option.from, option.to, false);
    }

    public boolean bikingSearch(BikingRoutePlanOption option) {
        return option != null && search(option.from, option.to, true);
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    /** Answers one request, later on the main thread: the straight line from start to end, or no lines. */
    private boolean search(PlanNode start, PlanNode end, final boolean biking) {
        if (destroyed) return false;
        final LatLng from = location(start);
        final LatLng to = location(end);
        final boolean found = from != null && to != null;
        final int distance = found ? (int) Math.round(DistanceUtil.getDistance(from, to)) : 0;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) return;
                if (biking) {
                    listener.onGetBikingRouteResult(new BikingRouteResult(
                            found ? Collections.singletonList(new BikingRouteLine(from, to, distance)) : null));
                } else {
                    listener.onGetDrivingRouteResult(new DrivingRouteResult(
                            found ? Collections.singletonList(new DrivingRouteLine(from, to, distance)) : null));
                }
            }
        });
        return true;
    }

    private static LatLng location(PlanNode node) {
        return node == null ? null : node.getLocation();
    }
}
