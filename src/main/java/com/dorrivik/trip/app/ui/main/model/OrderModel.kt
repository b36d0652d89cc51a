/*
 * Holds one order's current state as strings in a nested object created up front, covering
 * addresses, timing values and two parallel sets of icon, nickname and phone.
 */
package com.dorrivik.trip.app.ui.main.model

import com.dorrivik.trip.app.base.BaseModel

class OrderModel : BaseModel() {
    var dataObject: dataModel = dataModel()

    class dataModel {
        var createTime: String = ""
        var type: String = ""
        // state and status are separate fields here; neither is derived from the other.
        var state: String = ""
        var createaddr: String = ""
        var endaddr: String = ""
        var settlemoney: String = ""
        var id: String = ""
        var orderno: String = ""
        var createjwd: String = ""
        var endjwd: String = ""
        var icon: String = ""
        var nickname: String = ""
        var phone: String = ""
        var nowjwd: String = ""
        var mileage: String = ""
        var daodaTime: String = ""
        var carNo: String = ""
        var carscore: String = ""
        var statlatlng: String = ""
        var endlatlng: String = ""
        var status: String = ""
        var canceltime: String = ""
        var brachtime: String = ""
        var ridingtime: String = ""

        // These three mirror icon, nickname and phone above as an independent second set.
        var xicon: String = ""
        var xnickname: String = ""
        var xphone: String = ""
    }
}
