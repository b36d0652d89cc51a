package com.dorrivik.trip.app.ui.main.model

import com.dorrivik.trip.app.base.BaseModel

/**
 * 主页数据
 */
class MainModel : BaseModel() {
    /**
     * Always starts as an empty dataModel, so this field is never null on a new object.
     */
    var dataObject: dataModel = dataModel()

    class dataModel {
        var ifTimeKm = ""//计费公里修正
        // Flag and count fields hold digit strings such as "0" or "1", not numbers or booleans.
        var isfree = "0"//是否免费
        var freetimes = "0"//免费次数
        var useUpdate = "0" // 	是否使用了直接转单功能，默认0，0 否  1 是
        var ordernum = "" //   	订单数
        var income = "" //  	总收益
        var haveorder = "0" //    是否进行服务  0否  1是
        var orderno = "" // 	订单号
        var newMsg = "0" //	是否有新消息 0 无  1 有
        // The order state codes are 1 accepted, 3 served, 10 awaiting payment and 20 paid; state
        // below uses the same codes.
        var orderstate="" // 最近一条订单状态 ： 1 接单  3 已服务  10 待支付  20 已支付
        var createaddr = ""
        var endaddr = ""
        var createjwd = ""
        var endjwd = ""
        var mbid = ""
        var cphone = "" // 客人的电话
        var waitingtime = "" // 等待的时间
        var waittime = "" //时间等待价格
        var createtime = ""
        var endtime = ""
        var mileage = "" // 里程
        var settlemoney = "" // 订单金额
        var terminalId = ""
        var premium = ""
        // Uses the same 0/1 meaning as haveorder.
        var ifHaveOrder = "" //    是否进行服务  0否  1是
        var nowCity = "" // 出发城市
        var mudiCity = "" // 目的城市
        var createAddr = "" //创建的位置
        var endAddr = "" //结束的位置
        var smallMemberPhone = "" //  小巴服务电话
        // Starts empty, so no notice is shown until the list is filled.
        var annoAndAdverList = ArrayList<annoAndAdverModel>()//  广告页面
        var state = ""// 状态 ： 1 接单  3 已服务  10 待支付  20 已支付
        var id=""
    }

    class annoAndAdverModel {
        var title = "" //  公告标题
        var contenturl = ""//  公告链接
    }
}
