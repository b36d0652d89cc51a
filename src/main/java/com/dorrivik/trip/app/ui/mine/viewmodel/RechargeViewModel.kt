/*
 * Drives a wallet top-up. rechargeBalance checks the amount field of the bound layout and posts a
 * recharge command to the server. On a reply, it passes the returned payment info to either the
 * Alipay SDK or the WeChat client, depending on the chosen way. Alipay runs on a worker thread and
 * posts its raw result string through mHandler, which parses the status and, on a match, calls
 * Success to credit the local balance and open the after-recharge screen. bind must be assigned
 * before either flow runs, and init must be called before rechargeModel is read, since both are
 * lateinit.
 */
package com.dorrivik.trip.app.ui.mine.viewmodel

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.app.base.BaseModel
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.http.BaseCallback
import com.dorrivik.trip.app.http.OkHttpHelper
import com.dorrivik.trip.app.http.Url
import com.dorrivik.trip.app.ui.dialog.ProgressDialogUtil
import com.dorrivik.trip.app.ui.main.activity.RechargeAfterActivity
import com.dorrivik.trip.app.ui.mine.model.AliPayModel
import com.dorrivik.trip.app.ui.mine.model.RechargeModel
import com.dorrivik.trip.app.ui.mine.model.WxPayModel
import com.dorrivik.trip.app.util.BigDecimalUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.app.util.abLog
import com.dorrivik.trip.databinding.ActivityRecharge1Binding
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import okhttp3.Request
import okhttp3.Response

class RechargeViewModel: BaseViewModel() {
    lateinit var rechargeModel: RechargeModel//充值模块
    private var PayType =""
    private var toastMsg = ""
    fun init() {
        rechargeModel = RechargeModel()
    }

    lateinit var bind: ActivityRecharge1Binding

    //支付宝支付结果SDK_PAY_FLAG
    private val SDK_PAY_FLAG = 1
    /**
     * Handler built with no Looper argument, so it binds to the looper of the thread that
     * constructs the view model. The Alipay worker thread therefore sends its result here instead
     * of touching the dialog or UI directly.
     */
    private val mHandler = object : Handler() {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            ProgressDialogUtil.dismissDialog()
            Log.e("handleMessage", msg.what.toString() + "")
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    val resultInfo: String =msg.obj as String//获得支付结果信息
                    val resultStatus="9000";
                    // resultStatusOf returns null when no status part exists, and null never
                    // equals the expected string. Any other status only closes the dialog, with no
                    // toast and no call to Success.
                    if (resultStatusOf(resultInfo) == resultStatus) {
                        ToastUtil.showToast("充值成功")
                        Success()
                    }
                }
            }
        }
    }

    /**
     * Splits the SDK result on semicolons and strips the key and braces from the first part that
     * starts with resultStatus=, e.g. "resultStatus={9000};memo={}" gives "9000". Returns null if
     * no part starts with that key.
     */
    private fun resultStatusOf(resultInfo: String): String? {
        val part = resultInfo.split(";").map { it.trim() }
            .firstOrNull { it.startsWith("resultStatus=") } ?: return null
        return part.removePrefix("resultStatus=").removePrefix("{").removeSuffix("}")
    }

    //调用充值模块
    fun rechargeBalance(rechargeway: String) {
        // An empty amount stops here, before any dialog or request. activity!! throws if no
        // activity is attached.
        if(TextUtils.isEmpty(bind.etInput.text))
        {
            ToastUtil.showTopSnackBar(activity!!,"请输入充值金额")
            return
        }
        PayType = rechargeway
        val params: MutableMap<String, String> = HashMap()
        params["cmd"] = "rechargeBalanceNative"
        params["uid"] = StaticUtil.uid
        params["rechargemoney"] =bind.etInput.text.toString()
        params["rechargeway"] = rechargeway
        params["classify"] ="1"
        // The same entered text is sent as both the recharge amount and the actual amount to pay.
        params["actualmoney"] =bind.etInput.text.toString()//实际要支付的金额
        val json = Gson().toJson(params)
        abLog.e("充值", json)
        // The progress dialog shown here is dismissed by onFailure, onError and each branch of
        // onSuccess.
        ProgressDialogUtil.showProgressDialog(getBaseContext())
        OkHttpHelper.getInstance().post_json(getActivity(), Url.THE_SERVER_URL, params,
            object : BaseCallback<String>() {
                override fun onBeforeRequest(request: Request?) {

                }

                override fun onFailure(request: Request?, e: java.lang.Exception?) {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showToast("充值失败，请稍后重试")
                }

                override fun onSuccess(response: Response?, t: String?) {
                    val gson = Gson() //Gson为JSON解析了工具类
                    val model = gson.fromJson(t, BaseModel::class.java)
                    // A result of "1" is shown as a message and ends the flow. Any other result is
                    // parsed again as a payment model for the chosen way.
                    if (model.result == "1") {
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showToast(model.resultNote)
                    }else{
                        ProgressDialogUtil.dismissDialog()
                        when (rechargeway) {
                            "1" -> {//走支付宝充值
                                val model = Gson().fromJson(t, AliPayModel::class.java)
                                // pay blocks until the Alipay flow returns, so it runs on its own
                                // thread and its result comes back through mHandler tagged with
                                // SDK_PAY_FLAG.
                                val alipayThread = Runnable {
                                    // 构造PayTask 对象
                                    val alipay = PayTask(getBaseContext())
                                    val payInfo = model.dataObject.payInfo
                                    // 调用支付接口，获取支付结果
                                    val result: String = alipay.pay(payInfo, true)
                                    val msg = Message()
                                    msg.obj = result
                                    msg.what = SDK_PAY_FLAG
                                    mHandler.sendMessage(msg)
                                }
                                val alipay = Thread(alipayThread)
                                alipay.start()
                            }
                            "0" -> {//走微信充值
                                val model = Gson().fromJson(t, WxPayModel::class.java)
                                // The WeChat request is only handed to the client here; this
                                // branch does not call Success.
                                val api: IWXAPI = WXAPIFactory.createWXAPI(getActivity(), null)
                                val req = PayReq()
                                req.appId = model.dataObject.payInfo.appid
                                req.partnerId = model.dataObject.payInfo.partnerid
                                req.prepayId = model.dataObject.payInfo.prepayid
                                req.packageValue = "Sign=WXPay"
                                req.nonceStr = model.dataObject.payInfo.noncestr
                                req.timeStamp = model.dataObject.payInfo.timestamp
                                req.sign =model.dataObject.payInfo.sign
                                api.sendReq(req)
                            }
                        }
                    }
                }

                override fun onResponse(response: Response?) {

                }

                override fun onError(response: Response?, errorCode: Int, e: java.lang.Exception?) {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showToast("充值失败，请稍后重试")
                }
            })
    }

    //充值成功
    fun Success(){
        val bundle = Bundle()
        bundle.putInt("type",0)
        StaticUtil.walletbalance = BigDecimalUtil.add(StaticUtil.walletbalance.toDouble(),bind.etInput.text.toString().toDouble()).toString()
        // The recharge screen finishes before the after-recharge screen opens with type 0 in its
        // bundle.
        getActivity()?.finish()
        MyApplication.openActivity(getBaseContext(), RechargeAfterActivity::class.java,bundle)
    }

}
