package com.dorrivik.trip.app.ui.mine.model

import com.dorrivik.trip.app.base.BaseModel

import java.io.Serializable

/**
 * Every field defaults to a non-null value, so a fresh instance is usable before any response
 * fills it; Serializable lets the whole profile travel in a Bundle or Intent.
 */
class MineModel : BaseModel(), Serializable {

    var overdueTime: Long = 0
    var nickname: String = ""
    var icon: String = ""
    var regicity: String = ""/*城市	*/
    /**
     * Polarity differs between flags: here "0" means on, while ifTindan uses "1" for on, so check
     * each comment before comparing.
     */
    var ifQiangdan: String = "0"/*是否开启抢单  0开启  1不开启*/
    /**
     * Defaults to "1", so listening for orders starts switched on until a response says otherwise.
     */
    var ifTindan: String = "1"/*是否开启听单 1开启 0关闭*/
    var regitime: String = ""
    var accountbalance: String = ""/*车主(账户余额)*/
    var usertype: String = ""
    var membercardstarttime: String = ""/*会员卡开始时间*/
    var membercardovertime: String = ""/*会员卡结束时间*/
    var walletbalance: String = ""/*钱包余额*/
    var qrcode: String = ""
    var orderfg: String = ""
    var mbid: String = ""/*明补id*/
    var associate: String = ""/*是否开启相关计价，0是开启 1是关闭*/
    var mbname: String = ""/*明补名字*/
    /**
     * Only emptiness matters here: an empty string means no payment password is set yet and one
     * may be created.
     */
    var password: String = ""/*是否有支付密码 空是没有(可修改)  不是空是有(不可修改)*/
    var state: String = ""/*	是否开启夜晚语音播报 0正常 1关闭	*/
    var msastate: String = ""/*	是否开启明补 0正常 1关闭	*/
    var updateFee: String = ""/*	保价费用	*/
    var duanxinfee: String = ""/*	发送短信费用	*/
    var assSwitch: String = ""/*	结束行程付费方式 0线上收款 1线上线下都可以	*/
    var collectioncode: String = ""/*	二维码地址	*/
    var locationSwitch: String = ""/*	是否使用高德定位 0是 1否	*/
    /**
     * Split on a space to place the left and right parts; with no space the whole title is
     * centred.
     */
    var zhujiemiantitle: String = ""/*	app标题 新增标题显示  以空格作为分割，左边按钮显示左边的 右边同理，没有空格则居中绘制	*/
    var zhujiemiantitlestate: String = ""/*	判断app标题是否允许设置 0 允许 1 不允许	*/
    var biaozhuyuyinstatebegin: String = ""
    var biaozhuyuyinstateend: String = ""
    var zidingyiyuyinbegin: String = ""
    var zidingyiyuyinstatebegin: String = ""
    var zidingyiyuyinend: String = ""
    var zidingyiyuyinstateend: String = ""
}
