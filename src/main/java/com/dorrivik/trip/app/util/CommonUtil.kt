package com.dorrivik.trip.app.util

import com.baidu.mapapi.model.LatLng

object CommonUtil {

    /** True when the point is (0, 0), i.e. no position. */
    fun isZeroPoint(lat: Double, lon: Double): Boolean = lat == 0.0 && lon == 0.0

    /** Bearing from start to end in degrees, clockwise from north (0..360). */
    fun getAngle(start: LatLng, end: LatLng): Double {
        val lat1 = Math.toRadians(start.latitude)
        val lat2 = Math.toRadians(end.latitude)
        val dLon = Math.toRadians(end.longitude - start.longitude)
        val y = Math.sin(dLon) * Math.cos(lat2)
        val x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon)
        // atan2 gives -180..180. Adding 360 and taking the remainder maps, for example, -90 (due
        // west) to 270.
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360
    }
}
