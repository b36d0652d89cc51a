package com.dorrivik.trip.app.ui.mine.model

import com.dorrivik.trip.app.base.BaseModel

class MyOrderModel : BaseModel() {

    /**
     * Defaults to "1" so paging sees one page before the first response arrives.
     */
    var totalPage: String = "1"/*分页	*/
    var totalmoney: String = ""/*总收益	*/
    var monthincome: String = ""/*月收益	*/
    var ordercount: String = ""/*总订单	*/
    var monthordercount: String = ""/*月订单	*/
    var dataList = arrayListOf<dataModel>()

    /**
     * One group per order date, holding that day's orders in orderList.
     */
    class dataModel {
        var orderdate: String = ""/*订单日期	*/
        var orderList = arrayListOf<orderModel>()

    }

    class orderModel {
        var orderid: String = ""/*订单id	*/
        var createtime: String = ""/*下单时间	*/
        var orderType: String = ""/*订单类型 1网约车 2巡游车*/
        var settlemoney: String = ""/*结算金额	*/
        var createaddr: String = ""/*创建地址	*/
        var endaddr: String = ""/*结束地址	*/
        var orderState: String = ""/*订单结果状态	*/
        var kaishitime: String = ""/*开始时间	*/
        var orderno: String = ""/*订单号	*/
        var yuyueTime: String = ""/*预约时间	*/

    }

}
