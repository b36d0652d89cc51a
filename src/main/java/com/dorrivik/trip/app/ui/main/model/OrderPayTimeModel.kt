/*
 * Holds a create time and an end time as strings, both defaulting empty.
 */
package com.dorrivik.trip.app.ui.main.model

class OrderPayTimeModel {
    var dataObject: dataModel = dataModel()

    class dataModel {
        var createtime: String = ""
        var endtime: String = ""
    }
}
