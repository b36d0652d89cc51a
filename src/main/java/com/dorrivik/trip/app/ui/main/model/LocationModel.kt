package com.dorrivik.trip.app.ui.main.model

import java.io.Serializable

/**
 * 高德定位信息model
 */
class LocationModel : Serializable {
    /**
     * Both coordinates default to 0.0, so an unset location reads as latitude 0, longitude 0.
     */
    var lat = 0.0//latitude纬度,Double
    var lon = 0.0//longitude 经度,Double
    var title = ""//座位的标记title，String类型
    var content = ""//座位的标记的内容,String
    var cityName = ""
}
