/*
 * Holds the city-partner application under command "subCityjoin": uid read at creation, city name,
 * description, applicant name and phone, all empty until filled in.
 */
package com.dorrivik.trip.app.ui.mine.model

import androidx.databinding.Bindable

import com.dorrivik.trip.app.util.StaticUtil

class JoinCityModel {
    val cmd = "subCityjoin"
    val uid = StaticUtil.uid

    /**
     * 加盟城市
     */
    @Bindable
    var cityname = ""

    /**
     * 加盟说明
     */
    @Bindable
    var content = ""

    /**
     * 加盟人
     */
    @Bindable
    var cjname = ""

    /**
     * 加盟人电话
     */
    @Bindable
    var cjphone = ""
}
