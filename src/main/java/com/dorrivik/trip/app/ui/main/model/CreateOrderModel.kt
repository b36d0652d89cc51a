package com.dorrivik.trip.app.ui.main.model

import com.dorrivik.trip.app.base.BaseModel
import com.dorrivik.trip.app.util.StaticUtil
import java.io.Serializable

/**
 *@Description:   创建订单
 */
class CreateOrderModel : BaseModel(), Serializable {
    val cmd = "createOrder" // 必须 	 	接口方法
    /**
     * Kept as a string; "1.0" means the default markup ratio.
     */
    var premium = "1.0"//* 加价比例
    var m_switch = "0"//        	否 		接单模式 默认0 0 自主 1 抢单
    /**
     * The values uid, equipid and mbid are copied from StaticUtil when the order object is
     * created, not when it is sent.
     */
    val uid = StaticUtil.uid // 必须		司机uid
    val equipid = StaticUtil.equipid//	必须 		设备号
    var nowCity = ""// 出发地城市
    var mudiCity = ""// 目的地城市
    /**
     * The start and end positions are one string in the form "longitude,latitude".
     */
    var createjwd = ""//必须-必须	 	出发地位置（非首页除外） 经度,纬度
    var endjwd = ""//必须-必须	 	目的地位置 经度,纬度
    var createAddr = ""//出发地地址详细
    var endAddr = ""// 目的地详细地址
    var terminalId = ""
    var cphone = ""// 乘客手机号
    var type = "3"//必须	 	标识 1 用车 2 特快用车 3 小巴
    var mbid = StaticUtil.ruleId
}
