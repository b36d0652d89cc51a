/*
 * Runs a recharge screen. It loads the recharge packages and builds matching tiles in two flow
 * layouts, and a tap stores the chosen amount in money and arrivalMoney. rechargeOrder then posts
 * the order and, by the chosen way, starts WeChat Pay, runs Alipay on a worker thread, or
 * completes at once. An Alipay result comes back through mHandler, and success ends in Success,
 * which credits StaticUtil.accountBalance and opens RechargeAfterActivity. bind must be set before
 * getRechargeAmount or setMoney runs, since both inflate into its layouts.
 */
package com.dorrivik.trip.app.ui.main.viewmodel

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView

import androidx.databinding.ObservableField

import com.google.gson.Gson
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseModel
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.http.BaseCallback
import com.dorrivik.trip.app.http.OkHttpHelper
import com.dorrivik.trip.app.http.Url
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.dialog.InoutMoneyDialog
import com.dorrivik.trip.app.ui.dialog.ProgressDialogUtil
import com.dorrivik.trip.app.ui.main.activity.RechargeAfterActivity
import com.dorrivik.trip.app.ui.main.model.RechargeListModel
import com.dorrivik.trip.app.ui.mine.model.AliPayModel
import com.dorrivik.trip.app.ui.mine.model.MyModel
import com.dorrivik.trip.app.ui.mine.model.WxPayModel
import com.dorrivik.trip.app.util.BigDecimalUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.StringUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.app.util.abLog
import com.dorrivik.trip.databinding.FragmetBalanceBinding

import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.Single

import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

class BalanceViewModel : BaseViewModel() {

    /**
     * Wallet balance, parsed from walletbalance each time getMine succeeds.
     */
    var balance = 0.0

    lateinit var bind: FragmetBalanceBinding

    private var toastMsg = ""

    /**
     * Holds the rechargeway of the last order; Success clears it to empty.
     */
    var PayType = ""

    /**
     * Balance text shown in the UI; getMine sets only the integer part, Success sets the credited
     * total.
     */
    var accountbalance = ObservableField<String>()

    /**
     * Amount to pay, sent as rechargemoney; set by a package tap or by the custom-count dialog.
     */
    var money = "0"
    /**
     * Must hold an integer string, because Success calls toInt on it.
     */
    var arrivalMoney = ""//到账余额
    /**
     * Unit price from the package list, multiplied by a custom count to get money.
     */
    var price = "1"

    fun init() {

        // Clears the shown balance until getMine or Success fills it.
        accountbalance.set("")

    }

    /**
     * Every callback path shown dismisses the progress dialog opened below; onBeforeRequest and
     * onResponse do nothing.
     */
    fun rechargeOrder(rechargeway: String) {
        this.PayType = rechargeway
        val map = HashMap<String, Any>()
        map["cmd"] = "rechargeBalanceNative"//充值
        map["uid"] = StaticUtil.uid
        map["rechargemoney"] = money//充值钱数
        map["equipid"] = StaticUtil.equipid
        map["actualmoney"] = arrivalMoney//实际到账钱数
        map["rechargeway"] = rechargeway//0微信1支付宝
        val gson = Gson().toJson(map)
        abLog.e("充值", gson)

        ProgressDialogUtil.showProgressDialog(baseContext)
        OkHttpHelper.getInstance().post_json(activity, Url.THE_SERVER_URL, map, object : BaseCallback<String?>(
        ) {
            override fun onBeforeRequest(request: Request?) {

            }

            override fun onFailure(request: Request?, e: Exception?) {
                ProgressDialogUtil.dismissDialog()
                ToastUtil.showToast("网络异常，请稍后重试")
            }

            override fun onResponse(response: Response?) {

            }

            override fun onSuccess(res: Response?, response: String?) {
                val model = Gson().fromJson(response, BaseModel::class.java)
                // A result of "1" stops here and shows resultNote; any other result goes on to
                // payment.
                if (model.result == "1") {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showToast(model.resultNote)
                    return
                }
                ProgressDialogUtil.dismissDialog()
                // Branches on the rechargeway argument, not on PayType.
                when (rechargeway) {
                    "0" -> {
                        val model = Gson().fromJson(response, WxPayModel::class.java)
                        // getFragment()!! throws if the fragment is gone when the response
                        // arrives.
                        val iwxapi = WXAPIFactory.createWXAPI(getFragment()!!.context, null)
                        val req = PayReq()
                        req.appId = model.dataObject.payInfo.appid
                        req.partnerId = model.dataObject.payInfo.partnerid
                        req.prepayId = model.dataObject.payInfo.prepayid
                        // Fixed package value; all other request fields are copied from the
                        // server's payInfo.
                        req.packageValue = "Sign=WXPay"
                        req.nonceStr = model.dataObject.payInfo.noncestr
                        req.timeStamp = model.dataObject.payInfo.timestamp
                        req.sign = model.dataObject.payInfo.sign
                        iwxapi.sendReq(req)
                    }
                    "1" -> {
                        val model = Gson().fromJson(response, AliPayModel::class.java)
                        // PayTask.pay runs on this worker thread and its result string goes back
                        // as a SDK_PAY_FLAG message to mHandler.
                        val payRunnable = Runnable {
                            val alipay = PayTask(baseContext)
                            val result = alipay.pay(model.dataObject.payInfo, true)
                            val msg = Message()
                            msg.what = SDK_PAY_FLAG
                            msg.obj = result
                            mHandler.sendMessage(msg)
                        }
                        // 必须异步调用
                        val payThread = Thread(payRunnable)
                        payThread.start()
                    }
                    "2" -> {
                        // Way "2" needs no outside payment and is credited at once.
                        Success()
                    }
                }
            }

            override fun onError(response: Response?, code: Int, e: java.lang.Exception?) {
                ProgressDialogUtil.dismissDialog()
                ToastUtil.showToast("充值失败，请稍后重试")
            }

        })
    }

    /**
     * Message code that marks an Alipay result for mHandler.
     */
    val SDK_PAY_FLAG = 1
    /**
     * Created without an explicit looper, so it handles messages on the looper of the thread that
     * builds this view model.
     */
    val mHandler: Handler = object : Handler() {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            Log.e("handleMessage", "" + msg.what)
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    val result = msg.obj as String
                    // Only a result containing "9000" credits the balance; any other result is
                    // ignored without a message.
                    if (result.contains("9000")) {
                        Success()
                    }
                }
            }
        }
    }

    /**
     * Adds arrivalMoney to the integer part of the cached balance, for example "12.50" plus "5"
     * gives "17". If the cache is empty or its integer part is 0, it is replaced by arrivalMoney.
     * A non-integer arrivalMoney throws.
     */
    fun Success() {
        PayType = ""
        if (!StringUtil.isEmpty(StaticUtil.accountBalance) && (StaticUtil.accountBalance.split(".")[0]).toInt() != 0) {
            val toInt = StaticUtil.accountBalance.split(".")[0].toInt()
            StaticUtil.accountBalance = (toInt + arrivalMoney.toInt()).toString()
        } else {
            StaticUtil.accountBalance = arrivalMoney
        }
        accountbalance.set(StaticUtil.accountBalance)
        val bundle = Bundle()
        bundle.putInt("type", 1)
        MyApplication.openActivity(baseContext, RechargeAfterActivity::class.java, bundle)
    }

    /**
     * Holds every pay tile, with the custom tile last, so it is one longer than arrivalTvList.
     */
    internal val payTvList by lazy { ArrayList<TextView>() }
    private val arrivalTvList by lazy { ArrayList<TextView>() }
    /**
     * setMoney adds the package tiles first and the custom tile after them; setNoSelect relies on
     * this order.
     */
    fun getRechargeAmount(): Single<String> = retrofit.getData("{\"cmd\":\"rechargePackageList\"}")
            .async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(response: String) {
                    val fromJson = Gson().fromJson<RechargeListModel>(response, RechargeListModel::class.java)
                    setMoney(fromJson.dataList)
                    // dataObject!! throws if the response has no dataObject.
                    price = fromJson.dataObject!!.price
                    //自定义充值金额
                    val view = LayoutInflater.from(baseContext).inflate(R.layout.layout_flow_talent_type, bind.clMain, false)
                    val tv = view as TextView
                    tv.text = "自定义次数"
                    view.setOnClickListener {
                        setNoSelect()
                        tv.setTextColor(baseContext.resources.getColor(R.color.colorAccent))
                        view.setBackgroundResource(R.drawable.bg_border_main_5dp)
                        // money stays "0" until the dialog returns a count, and arrivalMoney keeps
                        // the last package choice until then.
                        money = "0"

                        InoutMoneyDialog.showInput(getFragment()!!.activity!!, object : InoutMoneyDialog.InputMoneyCallBack {
                            override
                            fun money(m: String) {
                                //sm：输入的次数*单价
                                val sm = BigDecimalUtil.mul(m.toDouble(), price.toDouble())
                                money = sm.toString()
                                arrivalMoney = m
                                tv.text = "" + m + "次"
                            }
                        })
                    }
                    payTvList.add(tv)
                    bind.flPayMoney.addView(view)
                }
            }, baseContext))

    //设置充值钱数界面
    @SuppressLint("SetTextI18n")
    fun setMoney(dataList: ArrayList<RechargeListModel.dataModel>) {
        // Each package gets a pay tile and an arrival tile with the same text; only the pay tile
        // listens for taps, and a tap highlights both tiles.
        for (i in 0 until dataList.size) {
            val view = LayoutInflater.from(baseContext).inflate(R.layout.layout_flow_talent_type, bind.clMain, false)
            val tv = view as TextView
            tv.text = "${dataList[i].actualmoney}次/${dataList[i].packagemoney}元"
            val view2 = LayoutInflater.from(baseContext).inflate(R.layout.layout_flow_talent_type2, bind.clMain, false)
            val tv2 = view2 as TextView
            tv2.text = "${dataList[i].actualmoney}次/${dataList[i].packagemoney}元"

            view.setOnClickListener {
                setNoSelect()
                tv.setTextColor(baseContext.resources.getColor(R.color.colorAccent))
                view.setBackgroundResource(R.drawable.bg_border_main_5dp)
                tv2.setTextColor(baseContext.resources.getColor(R.color.colorTheme))
                money = dataList[i].packagemoney
                arrivalMoney = dataList[i].actualmoney
            }
            payTvList.add(tv)
            arrivalTvList.add(tv2)
            bind.flPayMoney.addView(view)
            bind.flArrivalPay.addView(view2)
        }
    }

    /**
     * Resets the colour and border of every pay tile. Arrival tiles get only a text colour, and
     * the last index is skipped because it belongs to the custom tile. With 3 packages, payTvList
     * has 4 entries and arrival indices 0 to 2 are reset.
     */
    fun setNoSelect() {
        for (i in 0 until payTvList.size) {
            payTvList[i].setTextColor(baseContext.resources.getColor(R.color.colorTabText))
            payTvList[i].setBackgroundResource(R.drawable.bg_border_f0f0f0_5dp)
            if (i != payTvList.size - 1) {
                arrivalTvList[i].setTextColor(baseContext.resources.getColor(R.color.colorTabTexts))
            }
        }
    }

    /**
     * Passed to SingleCompose by getMine and getMemberinfo when each request is built, and cleared
     * after the first successful userInfo response.
     */
    private var isFirst = true
    fun getMine(): Single<String> = retrofit.getData("{\"cmd\":\"userInfo\",\"uid\":\"${StaticUtil.uid}\",\"equipid\":\"${StaticUtil.equipid}\"}")
            .async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(response: String) {
                    val model = Gson().fromJson(response, MyModel::class.java)
                    if (isFirst) {
                        isFirst = false
                    }
                    // Shows only the part before the decimal point.
                    accountbalance.set(model.dataObject.accountbalance.split(".")[0])
                    balance = model.dataObject.walletbalance.toDouble()
                }
            }, baseContext, isFirst))

    /**
     * Puts the dataObject string into tvInfo; getString throws if the key is missing.
     */
    fun getMemberinfo(): Single<String> = retrofit.getData("{\"cmd\":\"memberinfo\"}")
            .async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(response: String) {
                    val jObject = JSONObject(response)
                    bind.tvInfo.text = jObject.getString("dataObject")
                }
            }, baseContext, isFirst))
}
