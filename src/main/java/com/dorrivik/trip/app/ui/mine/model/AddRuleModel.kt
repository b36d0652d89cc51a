/*
 * Holds the inputs for adding a pricing rule under the fixed command "addmb", along with the
 * rule's timing settings and two growable lists of time-slot rows. Each row carries its own flag
 * for showing a delete button.
 */
package com.dorrivik.trip.app.ui.mine.model

import com.dorrivik.trip.app.util.StaticUtil

class AddRuleModel {
    val cmd = "addmb"
    /**
     * uid and equipid are copied from StaticUtil once, when the model is created, so a later
     * change in StaticUtil is not reflected here.
     */
    val uid = StaticUtil.uid
    val equipid = StaticUtil.equipid
    var mbname = "" //规则名称
    var waittime = "" //取消接单时间
    var timeout = "" //接单超时报警（分钟）
    var timeouttime = "" //订单超时时间（约车时间之前）（分钟）
    var longway = "" //长途设置，中途等待费用付费功能打开(1-打开；0-关闭)
    var timeAndPriceList = ArrayList<timeAndPriceModel>()
    var longwayamountList = ArrayList<longwayamountModel>()

    class timeAndPriceModel {
        var id = 0.0

        /*是否显示删除按钮*/
        var isShowDelete = false
        var starttime = "" //开始时间(HH:mm)
        var endtime = "" //结束时间(HH:mm)
        var price = "" //起步价
        var qibu = "" //起步里程
        var pullqibu = "" //升降柱起步价
        var kilometre = "" //公里价格
    }

    class longwayamountModel {
        var id = 0.0

        /*是否显示删除按钮*/
        var isShowDelete = false
        var starttime = "" //开始时间(HH:mm)
        var endtime = "" //结束时间(HH:mm)
        var price = "" //价格
        var kilometre = "" //公里数
    }

}
