/*
 * Holds one page of account-detail entries and the total page count, with every value kept as a
 * string.
 */
package com.dorrivik.trip.app.ui.main.model

import com.dorrivik.trip.app.base.BaseModel

class AccountDetailModel : BaseModel() {
    var totalPage = "" // 总页数
    var dataList = ArrayList<dataModel>() // 列表数据

    class dataModel {
        var name = ""
        var type = ""
        var money = ""
        var adtime = ""
        var title = ""
        var time = ""
    }
}
