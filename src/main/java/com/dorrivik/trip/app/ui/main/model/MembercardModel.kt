/*
 * Holds a growing list of card entries, each carrying three string fields that default to empty.
 */
package com.dorrivik.trip.app.ui.main.model

import com.dorrivik.trip.app.base.BaseModel

import java.util.ArrayList

class MembercardModel : BaseModel() {
    var dataList: ArrayList<dataModel> = ArrayList()

    class dataModel {
        var cardid: String = ""
        var cardtype: String = ""
        var cardmoney: String = ""
    }
}
