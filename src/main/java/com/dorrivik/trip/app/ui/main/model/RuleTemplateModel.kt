/*
 * Holds a list of template entries, each with three string fields that default to empty.
 */
package com.dorrivik.trip.app.ui.main.model

import com.dorrivik.trip.app.base.BaseModel

class RuleTemplateModel : BaseModel() {

    var dataList = arrayListOf<dateModel>()


    class dateModel {
        var mbid = ""
        var mbname = ""
        var state = ""
    }
}
