/*
 * Nests areas three levels deep: an area lists cities, each city lists counties, and every id,
 * name and list may be null.
 */
package com.dorrivik.trip.app.ui.main.model

class CityModel {
    var areaId: String? = null //    区域Id
    var areaName: String? = null //    区域名
    var cities: List<citiesBean>? = null

    /**
     * Being inner classes, citiesBean and countiesBean can only be created through an enclosing
     * CityModel instance.
     */
    inner class citiesBean {
        var areaId: String? = null //    区域Id
        var areaName: String? = null //  区域名
        var counties: List<countiesBean>? = null

    }

    inner class countiesBean {
        var areaId: String? = null //    区域Id
        var areaName: String? = null //  区域名
    }
}
