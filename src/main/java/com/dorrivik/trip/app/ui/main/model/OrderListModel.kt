/*
 * Carries a list of order rows, a summary object and a page count, all as strings. dataList starts
 * empty and totalPage starts at "1", so an unfilled model reads as one page with no rows.
 */
package com.dorrivik.trip.app.ui.main.model

import com.dorrivik.trip.app.base.BaseModel

import java.io.Serializable
import java.util.ArrayList

class OrderListModel : BaseModel(), Serializable {

    var dataObject: dataModel = dataModel()
    var dataList: ArrayList<DataListBean> = ArrayList()
    var totalPage: String = "1"

    class dataModel {
        /**
         * Both summary values default to "0" rather than empty.
         */
        var orderNum: String = "0"
        var orderMoney: String = "0"
    }

    /**
     * Being inner, each row keeps a reference to its enclosing OrderListModel and needs one to be
     * created.
     */
    inner class DataListBean : Serializable {
        var orderid: String = ""
        var type: String = ""
        var yuyueTime: String = ""
        var createtime: String = ""
        var kaishitime: String = ""
        var createaddr: String = ""
        var endaddr: String = ""
        var distance: String = ""
        var yuguPrice: String = ""
        var yuguLicheng: String = ""
        var ifzhipai: String = ""
    }
}
