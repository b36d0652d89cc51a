/*
 * Holds one order's detail values as strings inside a nested object created up front, so
 * dataObject starts non-null.
 */
package com.dorrivik.trip.app.ui.main.model

class OrderDetailModel {
    var dataObject: dataModel = dataModel()

    class dataModel {
        var ordernum: String = ""
        var createtime: String = ""
        // Unlike the other fields, this defaults to "0", so an unset value reads as "0" rather
        // than empty.
        var endtime: String = "0"
        var createaddr: String = ""
        var endaddr: String = ""
        var cphone: String = ""
        var mileage: String = ""
        var settlemoney: String = ""
        var paytype: String = ""
        var createjwd: String = ""
        var endjwd: String = ""
        var waittime: String = ""
        var waitmoney: String = ""
        var premium: String = ""
        var lichengfee: String = ""
        var fanchengfee: String = ""
        var terminalId: String = ""
    }
}
