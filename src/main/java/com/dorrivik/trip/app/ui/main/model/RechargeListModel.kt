/*
 * Plain holder for a list of recharge packages and an optional price object; unlike the other
 * models, it does not extend BaseModel.
 */
package com.dorrivik.trip.app.ui.main.model

class RechargeListModel {

    var dataList = arrayListOf<RechargeListModel.dataModel>()
    /**
     * Nullable, so readers must check it before reading price.
     */
    var dataObject: RechargeListModel.DataObject? = null

    class DataObject {
        var price = ""
    }

    class dataModel {
        var packagename = ""
        var packagemoney = ""
        var actualmoney = ""
    }
}
