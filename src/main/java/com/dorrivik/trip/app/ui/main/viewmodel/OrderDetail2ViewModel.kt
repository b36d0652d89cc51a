/*
 * Sets up the Baidu map on the order detail screen, centring it on the position in StaticUtil at
 * zoom 16. init also turns on the my-location layer, while moveMap repeats only the recentring.
 */
package com.dorrivik.trip.app.ui.main.viewmodel

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLng
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.databinding.ActivityOrderDetail2Binding

class OrderDetail2ViewModel : BaseViewModel() {
    lateinit var bind: ActivityOrderDetail2Binding
    /**
     * Resolved on first use, so bind must be assigned before init or moveMap runs.
     */
    val aMap: BaiduMap by lazy { bind.mapView.map }
    fun init() {


        aMap.isMyLocationEnabled = true
        val builder = MapStatus.Builder()
            .target(LatLng(StaticUtil.lat, StaticUtil.lon))
            .zoom(16f)
            .build()
        aMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder))

    }
    fun moveMap(){
        val builder = MapStatus.Builder()
            .target(LatLng(StaticUtil.lat, StaticUtil.lon))
            .zoom(16f)
            .build()
        aMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder))
    }
}
