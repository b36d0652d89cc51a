/*
 * Holds a list of messages and the page count, which starts at "1" rather than empty; each message
 * has id, title, content, creation time and state.
 */
package com.dorrivik.trip.app.ui.mine.model

import com.dorrivik.trip.app.base.BaseModel

class MessageModel : BaseModel() {
    var totalPage = "1"
    var dataList = ArrayList<dataModel>()

    class dataModel {
        var messageid = ""
        var title = ""
        var content = ""
        var createtime = ""
        var state = ""
    }
}
