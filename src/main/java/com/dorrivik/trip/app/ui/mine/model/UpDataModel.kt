/*
 * Holds one nested dataModel whose string fields all default to an empty string.
 */
package com.dorrivik.trip.app.ui.mine.model

class UpDataModel {
    @JvmField var dataObject: dataModel = dataModel()

    fun getDataObject(): dataModel {
        return dataObject
    }

    fun setDataObject(dataObject: dataModel) {
        this.dataObject = dataObject
    }

    class dataModel {

        var num: String = ""
        // 最新版本
        var versionnum: String =""
        var downurl: String =""
        var updatecontent: String =""
        var adtime: String =""
    }
}
