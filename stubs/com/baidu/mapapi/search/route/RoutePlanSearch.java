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
        if (destroyed || option == null) return false;
        LatLng from = location(option.from);
        LatLng to = location(option.to);
        final DrivingRouteResult result;
        if (from == null || to == null) {
            result = new DrivingRouteResult(null);
        } else {
            int distance = (int) Math.round(DistanceUtil.getDistance(from, to));
            result = new DrivingRouteResult(Collections.singletonList(new DrivingRouteLine(from, to, distance)));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    public boolean bikingSearch(BikingRoutePlanOption option) {
        if (destroyed || option == null) return false;
        LatLng from = location(option.from);
        LatLng to = location(option.to);
        final BikingRouteResult result;
        if (from == null || to == null) {
            result = new BikingRouteResult(null);
        } else {
            int distance = (int) Math.round(DistanceUtil.getDistance(from, to));
            result = new BikingRouteResult(Collections.singletonList(new BikingRouteLine(from, to, distance)));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) listener.onGetBikingRouteResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static LatLng location(PlanNode node) {
        return node == null ? null : node.getLocation();
    }
}
