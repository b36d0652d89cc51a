/*
 * Pairs a city name with its sort letter; the no-argument constructor leaves both empty.
 */
package com.dorrivik.trip.app.ui.main.model

/**
 * 城市bean类
 */
class CityBean {
    var cityName = ""//城市名
    var sortLetter = ""//拼音首字母

    constructor()

    constructor(CityName: String, sortLetter: String) {
        this.cityName = CityName
        this.sortLetter = sortLetter
    }
}
