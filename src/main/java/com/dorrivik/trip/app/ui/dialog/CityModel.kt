/*
 * Holds a three-level area tree: each entry has an id, a name and a list of cities, and each city
 * has an id, a name and a list of counties.
 */
package com.dorrivik.trip.app.ui.dialog

import java.util.ArrayList

class CityModel {

    var areaId: String = ""
    var areaName: String = ""
    var cities: List<citiesBean> = ArrayList()

    inner class citiesBean {
        var areaId: String = ""
        var areaName: String = ""
        var counties: List<countiesBean> = ArrayList()
    }

    inner class countiesBean {
        var areaId: String = ""
        var areaName: String = ""
    }
}
