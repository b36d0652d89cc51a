/*
 * Holds an order's pricing rule as nested serializable objects. A single data object carries
 * string fields with empty defaults, plus two lists of entries with a start time, end time, price
 * and kilometre value.
 */
package com.dorrivik.trip.app.ui.main.model

import com.dorrivik.trip.app.base.BaseModel

import java.io.Serializable

/**
 * The outer class and every nested class implement Serializable, because Java serialization needs
 * every object reachable through the fields to be serializable.
 */
class OrderRuleModel : BaseModel(), Serializable {

    var dataObject = dataModel()

    class dataModel() : Serializable {
        var orderNum = ""
        var orderId = ""
        var isfree = ""
        var freetimes = ""
        // This is the only field with a non-empty default.
        var useUpdate = "0"
        var waittime = ""
        var longway = ""
        var timeouttime = ""
        var timeout = ""

        // Both lists start empty rather than null, so callers can iterate them without null
        // checks.
        var timeAndPriceList = arrayListOf<timeAndModel>()
        var longwayamountList = arrayListOf<longwayamountListModel>()
    }

    class timeAndModel() : Serializable {
        var starttime = ""
        var endtime = ""
        var price = ""
        var qibu = ""
        var pullqibu = ""
        var kilometre = ""
    }

    class longwayamountListModel() : Serializable {
        var starttime = ""
        var endtime = ""
        var price = ""
        var kilometre = ""
    }
}
