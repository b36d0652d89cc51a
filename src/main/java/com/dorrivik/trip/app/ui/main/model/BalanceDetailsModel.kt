/*
 * Holds a page of balance entries, together with the driver's earnings share, current cash and
 * total page count, with every value kept as a string.
 */
package com.dorrivik.trip.app.ui.main.model

import com.dorrivik.trip.app.base.BaseModel

class BalanceDetailsModel : BaseModel() {
    var totalPage = "" // 总页数
    var percentage = "" // 司机收益占比
    var balance = "" // 司机当前现金额
    var dataList = ArrayList<dataModel>()// 列表数据

    class dataModel {
        var balance = ""
        var type = ""
        var title = ""
        var content = ""
        var money = ""
        var adtime = ""
    }
}
