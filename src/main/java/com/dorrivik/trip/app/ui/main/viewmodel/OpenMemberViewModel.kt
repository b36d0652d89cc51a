/*
 * Drives the open-membership screen: it loads the card list and the user's balances, then asks the
 * server to open the chosen card and passes the reply to the WeChat or Alipay SDK, or finishes at
 * once for account-balance payment. getOrderNum posts the current cardid and payway, and its
 * success path stores overtime, which Success later puts in the bundle for the follow-up screen.
 * Alipay's result returns through mHandler, and a success status there also ends in Success. bind
 * must be assigned before getMembercardlist's success runs, since that callback writes prices into
 * the binding.
 */
package com.dorrivik.trip.app.ui.main.viewmodel

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import androidx.databinding.ObservableField
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.http.BaseCallback
import com.dorrivik.trip.app.http.OkHttpHelper
import com.dorrivik.trip.app.http.Url
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.dialog.ProgressDialogUtil
import com.dorrivik.trip.app.ui.main.activity.OpenMemberAfterActivity
import com.dorrivik.trip.app.ui.main.model.MembercardModel
import com.dorrivik.trip.app.ui.mine.model.AliPayModel
import com.dorrivik.trip.app.ui.mine.model.MyModel
import com.dorrivik.trip.app.ui.mine.model.WxPayModel
import com.dorrivik.trip.app.base.BaseModel
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.app.util.abLog
import com.dorrivik.trip.databinding.ActivityOpenMemberBinding
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Single
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

class OpenMemberViewModel : BaseViewModel() {
    /**
     * Holds walletbalance parsed as a Double by getMine, and stays 0.0 until that call succeeds.
     */
    var balance = 0.00
    private var toastMsg: String = ""
    /**
     * Assigned in getOrderNum's success path before any payment starts; Success reads it, so
     * reaching Success before that throws UninitializedPropertyAccessException.
     */
    private lateinit var overtime: String
    lateinit var bind: ActivityOpenMemberBinding
    var payway: String = "0" //0|微信     1|支付宝     2|账户余额
    /**
     * Holds only the whole-number part of the balance: getMine keeps the text before the first
     * dot, so "35.80" is shown as "35".
     */
    var accountbalance = ObservableField<String>()//账户余额
    var memberMoney: String = ""
    /**
     * Sent as cardid in the order request, so it must be chosen before getOrderNum is called.
     */
    var cardid: String = ""
    /**
     * Copied into StaticUtil.userType by Success once payment completes.
     */
    var carType: String = ""

    /**
     * Filled only from the first successful card-list reply; later replies leave it unchanged
     * because of the isEmpty guard.
     */
    val memBerLidt by lazy {
        arrayListOf<MembercardModel.dataModel>()
    }

    /**
     * Posts openMemberNative with uid, cardid, equipid and payway, showing a progress dialog that
     * every callback outcome dismisses. A result of "1" shows the server's note and stops;
     * otherwise the reply is routed by payway.
     */
    fun getOrderNum() {

        val params = HashMap<String, Any>()
        params["cmd"] = "openMemberNative"
        params["uid"] = StaticUtil.uid
        params["cardid"] = cardid
        params["equipid"] = StaticUtil.equipid
        params["payway"] = payway
        // The JSON string is only logged; post_json is given the map itself.
        val submitparam = Gson().toJson(params)
        abLog.e("充值", submitparam)
        ProgressDialogUtil.showProgressDialog(baseContext)
        OkHttpHelper.getInstance().post_json(
            activity,
            Url.THE_SERVER_URL,
            params,
            object : BaseCallback<String>() {
                override fun onBeforeRequest(request: Request) {

                }

                override fun onFailure(request: Request, e: Exception) {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showToast("网络异常，请稍后重试")
                }
                override fun onSuccess(res: Response, response: String) {

                    val model = Gson().fromJson<BaseModel>(response, BaseModel::class.java)
                    if (model.result == "1") {
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showToast(model.resultNote)
                        return
                    }
                    val jsontemp = JSONObject(response)
                    // Every reply whose result is not "1" must carry overtime, because getString
                    // throws when the key is missing.
                    overtime = jsontemp.getString("overtime")
                    if (payway != "2") {
                        jsontemp.getString("ordernum")
                        StaticUtil.randomNum()
                    }
                    ProgressDialogUtil.dismissDialog()
                    // Payway "2" uses no payment SDK and goes straight to Success.
                    when (payway) {
                        "0" -> {
                            val infoModel = Gson().fromJson<WxPayModel>(
                                response,
                                WxPayModel::class.java
                            )

                            val api = WXAPIFactory.createWXAPI(activity, null)
                            val request = PayReq()
                            // The WeChat fields come from payInfo inside dataObject, while
                            // packageValue is a fixed value rather than read from the reply.
                            val payInfo=infoModel.getDataObject().payInfo
                            request.appId = payInfo.appid
                            request.partnerId = payInfo.partnerid
                            request.prepayId = payInfo.prepayid
                            request.packageValue = "Sign=WXPay"
                            request.nonceStr = payInfo.noncestr
                            request.timeStamp = payInfo.timestamp
                            request.sign = payInfo.sign
                            // sendReq only hands the request to WeChat; no result is handled here,
                            // so this path never calls Success.
                            api.sendReq(request)
                        }
                        "1" -> {
                            val infoModel = Gson().fromJson<AliPayModel>(
                                response,
                                AliPayModel::class.java
                            )

                            // Alipay's PayTask blocks, so it runs off the main thread
                            val runnable = Runnable {
                                val alipay = PayTask(baseContext)

                                // The blocking call returns the raw result string, which is posted
                                // to mHandler so that Success runs on the handler's thread instead
                                // of this worker thread.
                                val result = alipay.pay(infoModel.getDataObject().payInfo, true)
                                val msg = Message()
                                msg.obj = result
                                msg.what = SDK_PAY_FLAG
                                mHandler.sendMessage(msg)
                            }

                            val payThread = Thread(runnable)
                            payThread.start()
                        }
                        "2" -> Success()
                    }
                }

                override fun onError(response: Response, code: Int, e: Exception) {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showToast("开通失败，请稍后重试")
                }
                override fun onResponse(response: Response) {}
            })

    }

    /**
     * Records the chosen card type, opens OpenMemberAfterActivity with overtime in its bundle and
     * finishes the current screen. It is reached either directly for balance payment or after an
     * Alipay success.
     */
    fun Success() {
        StaticUtil.userType = carType
        val bundle = Bundle()
        bundle.putString("overtime", overtime)
        MyApplication.openActivity(
            baseContext, OpenMemberAfterActivity::class.java,
            bundle
        )
        baseContext.finish()
    }

    fun init() {

    }

    /**
     * Returns the Single for the caller to subscribe to. On success it fills memBerLidt on the
     * first load, then writes each card's price into the label picked by cardtype; for example, a
     * type "2" card with cardmoney 298 shows "¥298" in tvYearbalance. Types other than 1 to 3 are
     * skipped.
     */
    fun getMembercardlist(): Single<String> {
        val params = "{\"cmd\":\"membercardlist\"}"

        val observable =
            retrofit.getData(params).async().compose(
                SingleCompose.compose(object :
                    SingleObserverInterface {
                    override fun onSuccess(response: String) {
                        val model =
                            Gson().fromJson(response, MembercardModel::class.java)
                        if (memBerLidt.isEmpty()) {
                            memBerLidt.addAll(model.dataList)
                        }
                        for (i in memBerLidt) {
                            when (i.cardtype) {
                                "1" -> bind.tvYuebalance.text =
                                    "¥" + i.cardmoney
                                "2" -> bind.tvYearbalance.text =
                                    "¥" + i.cardmoney
                                "3" -> bind.tvDobalance.text =
                                    "¥" + i.cardmoney
                            }
                        }
                    }
                }, activity)
            )
        return observable
    }

    /**
     * Returns the index of the first card whose cardtype equals type. An unmatched type or an
     * empty list also gives 0, which looks the same as a match at the first entry.
     */
    fun getCardtype(type: String): Int {
        for (i in 0 until memBerLidt.size) {
            if (type == memBerLidt[i].cardtype) {
                return i
            }
        }
        return 0
    }

    /**
     * Loads user info, keeping only the two balance fields from the reply.
     */
    fun getMine(): Single<String> {
        val params =
            "{\"cmd\":\"userInfo\",\"uid\":\"${StaticUtil.uid}\",\"equipid\":\"${StaticUtil.equipid}\"}"

        val observable =
            retrofit.getData(params).async().compose(
                SingleCompose.compose(object :
                    SingleObserverInterface {
                    override fun onSuccess(response: String) {

                        val model = Gson().fromJson(response, MyModel::class.java)
                        accountbalance.set(model.dataObject.accountbalance.split(".")[0])
                        balance = model.dataObject.walletbalance.toDouble()

                    }

                }, activity)
            )
        return observable
    }

    /**
     * The what code that links the Alipay worker's message to its handling below.
     */
    private val SDK_PAY_FLAG = 1
    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates this view model and handles messages from the pay thread there.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            Log.e("handleMessage", "" + msg.what)
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // Only whether the status substring is present is checked; any other result
                    // leaves the screen open with no message.
                    val resultInfo = msg.obj as String
                    // "9000" is Alipay's success status
                    if (resultInfo.contains("9000")) {
                        Success()
                    }
                }
            }
        }
    }
}
