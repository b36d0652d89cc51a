/*
 * Draws a driving route the same way BikingRouteOverlay draws a cycling one, and holds the drawing
 * code that both overlays share. addToMap joins the way points of each step in order, and
 * addRouteToMap turns the start, the way points and the end into one blue polyline plus a start
 * marker and an end marker.
 */
package com.dorrivik.trip.app.overlay

import android.graphics.Color
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.route.DrivingRouteLine
import com.dorrivik.trip.R

/**
 * 驾车路线覆盖物：setData 传入路线，addToMap 把路线折线和起终点标记画到地图上。
 */
class DrivingRouteOverlay(private val baiduMap: BaiduMap) {
    private var routeLine: DrivingRouteLine? = null

    fun setData(line: DrivingRouteLine) {
        routeLine = line
    }

    fun addToMap() {
        val line = routeLine ?: return
        val points = ArrayList<LatLng>()
        line.allStep?.forEach { step -> step.wayPoints?.let { points.addAll(it) } }
        addRouteToMap(baiduMap, line.starting?.location, points, line.terminal?.location)
    }
}

/**
 * 画起点、途经点、终点连成的折线，再在起终点各加一个标记。
 */
internal fun addRouteToMap(baiduMap: BaiduMap, start: LatLng?, wayPoints: List<LatLng>, end: LatLng?) {
    // Each call adds new overlays, and nothing here removes earlier ones, so calling addToMap
    // twice draws the route twice.
    val points = ArrayList<LatLng>()
    start?.let { points.add(it) }
    points.addAll(wayPoints)
    end?.let { points.add(it) }
    // A polyline needs at least two points. A start, three way points and an end give five points
    // and one line. A start alone gives no line but still gets its marker.
    if (points.size >= 2) {
        baiduMap.addOverlay(PolylineOptions().width(10).color(Color.parseColor("#3385FF")).points(points))
    }
    start?.let {
        baiduMap.addOverlay(MarkerOptions().position(it).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_start_mark)))
    }
    end?.let {
        baiduMap.addOverlay(MarkerOptions().position(it).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_end_mark)))
    }
}
