package com.dorrivik.trip.app.ui.mine.model

import com.dorrivik.trip.app.base.BaseModel

/**
 * 充值  开通服务   余额充值
 * */
class RechargeModel : BaseModel() {

    /*订单编号	*/
    val ordernum: String = ""
}
