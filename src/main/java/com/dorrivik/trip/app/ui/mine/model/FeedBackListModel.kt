/*
 * Holds feedback entries plus the total page count as a string; each entry keeps content, time,
 * state and reply.
 */
package com.dorrivik.trip.app.ui.mine.model

import com.dorrivik.trip.app.base.BaseModel

class FeedBackListModel : BaseModel() {
    var totalPage = ""
    var dataList = ArrayList<DataModel>()

    class DataModel {
        var huifu = "" // 回复信息
        var content = ""
        var adtime = ""
        var state = ""
    }

}
