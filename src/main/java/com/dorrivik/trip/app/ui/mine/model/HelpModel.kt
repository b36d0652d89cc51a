/*
 * Holds a list of help entries, each with a title, content text and a url.
 */
package com.dorrivik.trip.app.ui.mine.model

import com.dorrivik.trip.app.base.BaseModel

class HelpModel : BaseModel() {

    var dataList = ArrayList<dataModel>()

    class dataModel {
        var title = ""
        var content = ""
        var url = ""
    }

}
