/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.utils.DistanceUtil. The app does not call it;
 * the other Baidu stand-ins (route search, place search, trace) use it to compute distances from
 * coordinates: great-circle (haversine) distance in metres, and the point reached from a point by
 * going a distance on a bearing, and the compass direction of a bearing.
 */
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class DistanceUtil {
    private static final double EARTH_RADIUS = 6371008.8;
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    public static double getDistance(LatLng from, LatLng to) {
        if (from == null || to == null) return -1;
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(to.longitude - from.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The point {@code metres} away from {@code from} on the compass bearing {@code bearingDegrees}. */
    public static LatLng offset(LatLng from, double metres, double bearingDegrees) {
        double d = metres / EARTH_RADIUS;
        double b = Math.toRadians(bearingDegrees);
        double lat1 = Math.toRadians(from.latitude);
        double lon1 = Math.toRadians(from.longitude);
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(d) + Math.cos(lat1) * Math.sin(d) * Math.cos(b));
        double lon2 = lon1 + Math.atan2(Math.sin(b) * Math.sin(d) * Math.cos(lat1), Math.cos(d) - Math.sin(lat1) * Math.sin(lat2));
        return new LatLng(Math.toDegrees(lat2), Math.toDegrees(lon2));
    }

    /** The compass direction (北, 东北, …) nearest the bearing {@code bearingDegrees} (0 to 360). */
    public static String direction(double bearingDegrees) {
        return DIRECTIONS[(int) Math.round(bearingDegrees / 45) % 8];
    }
}
