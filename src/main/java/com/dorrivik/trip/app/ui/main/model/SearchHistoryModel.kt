/*
 * Holds one page of search-history entries, with coordinates stored as strings.
 */
package com.dorrivik.trip.app.ui.main.model

import com.dorrivik.trip.app.base.BaseModel

class SearchHistoryModel  : BaseModel() {

    /**
     * Starts at 1, so a page count is present before any data is assigned.
     */
    var totalPage = 1
    var dataList = arrayListOf<dataModel>()

    class dataModel() {
        var searchlocation = ""
        var searchaddress = ""
        var latitude = ""
        var longitude = ""
    }
}
