/*
 * Computes the distance between two map points on a spherical Earth.
 */
package com.dorrivik.trip.app.util

import com.baidu.mapapi.model.LatLng

object MapUtil {
    /**
     * Mean Earth radius in metres, which is why the result comes out in metres.
     */
    private const val EARTH_RADIUS = 6371008.8

    /** Great-circle (haversine) distance between two points, in metres. */
    fun getDistance(start: LatLng, end: LatLng): Double {
        val lat1 = Math.toRadians(start.latitude)
        val lat2 = Math.toRadians(end.latitude)
        val dLat = lat2 - lat1
        val dLon = Math.toRadians(end.longitude - start.longitude)
        val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2)
        // With the atan2 form, two points 0.01 degrees of latitude apart give 0.000174533 rad ×
        // 6371008.8 ≈ 1112 m.
        return 2 * EARTH_RADIUS * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    }
}
