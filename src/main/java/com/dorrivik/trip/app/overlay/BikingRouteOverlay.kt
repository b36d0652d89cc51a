/*
 * Draws a cycling route on a Baidu map: setData stores the route, and addToMap gathers the way
 * points of all its steps in order and hands them, with the start and end, to addRouteToMap. If no
 * route has been set, addToMap draws nothing.
 */
package com.dorrivik.trip.app.overlay

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.route.BikingRouteLine

/**
 * 骑行路线覆盖物：setData 传入路线，addToMap 把路线折线和起终点标记画到地图上。
 */
class BikingRouteOverlay(private val baiduMap: BaiduMap) {
    private var routeLine: BikingRouteLine? = null

    fun setData(line: BikingRouteLine) {
        routeLine = line
    }

    fun addToMap() {
        val line = routeLine ?: return
        val points = ArrayList<LatLng>()
        // Steps with a null way-point list are skipped, and a null step list leaves only the start
        // and end.
        line.allStep?.forEach { step -> step.wayPoints?.let { points.addAll(it) } }
        addRouteToMap(baiduMap, line.starting?.location, points, line.terminal?.location)
    }
}
