/*
 * Runs the in-progress trip screen: it reads the trip from the launching intent, starts Baidu
 * trace collection for the order, keeps the distance, fare, waiting and elapsed-time fields
 * current, and sends the server commands for waiting, ending the trip and payment. init must run
 * first, after bind is assigned, because it fills the lateinit order models that every request
 * reads. Live updates come from the broadcast receiver added by registerBroadcastReceiver, or from
 * refresh. Both recompute the fare from the current kilometre total through
 * ComputationCostUtil.cost. Ending goes through endService, which opens the pay dialog when money
 * is owed; Pay asks for payment of a chosen type, and PaymentResult sends the fixed pay-state
 * query.
 */
package com.dorrivik.trip.app.ui.main.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.baidu.mapapi.model.LatLng
import com.baidu.trace.LBSTraceClient
import com.baidu.trace.Trace
import com.baidu.trace.api.track.HistoryTrackRequest
import com.baidu.trace.api.track.OnTrackListener
import com.baidu.trace.api.track.SupplementMode
import com.baidu.trace.model.OnTraceListener
import com.baidu.trace.model.ProcessOption
import com.baidu.trace.model.PushMessage
import com.baidu.trace.model.TransportMode
import com.google.gson.Gson
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.event.PayEvent
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.service.GaoDeLocationService
import com.dorrivik.trip.app.ui.dialog.PayDialog
import com.dorrivik.trip.app.ui.dialog.QRCodeDialog
import com.dorrivik.trip.app.ui.main.model.CreateOrderModel
import com.dorrivik.trip.app.ui.main.model.OrderPayTimeModel
import com.dorrivik.trip.app.ui.main.model.OrderRuleModel
import com.dorrivik.trip.app.ui.mine.model.AliPayInfoBean
import com.dorrivik.trip.app.ui.mine.model.AliPayModel
import com.dorrivik.trip.app.ui.mine.model.WxPayModel
import com.dorrivik.trip.app.util.BigDecimalUtil
import com.dorrivik.trip.app.util.ComputationCostUtil
import com.dorrivik.trip.app.util.DoubleCalculationUtil
import com.dorrivik.trip.app.util.GetDateTimeUtil
import com.dorrivik.trip.app.util.SharePrefUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.StringUtil
import com.dorrivik.trip.app.util.abLog
import com.dorrivik.trip.databinding.ActivityServiceingLandBinding
import io.reactivex.Single
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject

/**
 * The trace listeners, the inner receiver and the request methods all share this state. bind and
 * the order models are lateinit, so any member that touches them before init throws
 * UninitializedPropertyAccessException.
 */
class ServiceIngLandViewModel : BaseViewModel() {
    //固定json
    private val json: String by lazy {
        "{\"cmd\":\"getPayState\",\"orderNum\":\"${ruleModel.dataObject.orderNum}\"}"
    }

    /**
     * The owner must assign this before init, because init writes the start and destination
     * addresses into it.
     */
    lateinit var bind: ActivityServiceingLandBinding
    /**
     * Fare text. It is set by init, refresh and the receiver, and it is sent as settlemoney by
     * endService and as money by Pay.
     */
    var fare = ObservableField<String>()
    /**
     * Kilometre text. It is overwritten by refresh and by any broadcast that carries
     * totalKilometre, and it is sent as mileage when the trip ends.
     */
    var distance = ObservableField<String>()
    var waitFare = ObservableField<String>()

    /**
     * Formatted from StaticUtil.waitingTime, read in seconds through GetDateTimeUtil.secondToTime.
     */
    var waitTime = ObservableField<String>()
    /**
     * Only the receiver sets this, so it stays null until the first broadcast arrives.
     */
    var waitPrice = ObservableField<String>()
    /**
     * Elapsed trip time, formatted from the count extra of the latest broadcast.
     */
    var time = ObservableField<String>()
    /**
     * Raw seconds value from the last broadcast that carried a count extra.
     */
    private var count = 0
    /**
     * Advanced once per matching broadcast and reset on reaching 7, so it cycles through 0 to 6.
     */
    var num = 0
    var phone = ""

    /**
     * Read from the creaModel extra; it supplies the start and destination address texts.
     */
    lateinit var creaModel: CreateOrderModel
    /**
     * Read from the model extra; its order number keys every request and the trace entity, and it
     * is also the rule set passed to ComputationCostUtil.cost.
     */
    lateinit var ruleModel: OrderRuleModel
    lateinit var statlatlng: LatLng
    /**
     * Stays null when the launching intent has no endlatlng extra.
     */
    var endLatlng: LatLng? = null

    // 监听类
    private var mTrackListener: OnTrackListener? = null

    // 轨迹服务监听类
    var traceListener: OnTraceListener? = null

    //轨迹服务ID
    var serviceId = 226658L

    /**
     * Set in init to the order number, so each order's points are tracked under their own entity
     * name.
     */
    var terminalName = ""
    /**
     * The receiver recalculates the fare only while this is exactly "0.00"; any other string keeps
     * the current fare.
     */
    var inputKilometre: String = "0.00"
    var mClient: LBSTraceClient? = null
    var mTrace: Trace? = null
    /**
     * One request object is reused and refilled on each query.
     */
    private val historyTrackRequest = HistoryTrackRequest()

    //12小时前的秒数（自1970起）
    private var startTime = System.currentTimeMillis() / 1000 - 12 * 60 * 60

    fun init() {
        fare.set("0.00")
        distance.set("0.00")
        waitFare.set("0.00")
        waitTime.set("00:00")
        time.set("00:00")
        activity?.intent?.apply {
            // The start point and phone are asserted non-null, so an intent without them throws
            // here. The destination point may be absent.
            statlatlng = this.getParcelableExtra<Parcelable>("startlatlng")!! as LatLng
            endLatlng = this.getParcelableExtra<Parcelable>("endlatlng") as LatLng?

            creaModel = this.getSerializableExtra("creaModel") as CreateOrderModel
            ruleModel = this.getSerializableExtra("model") as OrderRuleModel
            phone = this.getStringExtra("phone")!!
            abLog.e("模板", Gson().toJson(ruleModel))
        }
        if (!StringUtil.isEmpty(GaoDeLocationService.totalKilometre.toString())) {
            // Divided by 1000 before use; for example, a total of 12500 gives distance "12.5" and
            // the fare for 12.5.
            distance.set((GaoDeLocationService.totalKilometre / 1000).toString())
            fare.set(
                ComputationCostUtil.cost(
                    GaoDeLocationService.totalKilometre / 1000, ruleModel
                )
            )
        }

        // Carries over any waiting cost already held in StaticUtil.
        if (!StringUtil.isEmpty(StaticUtil.waitingCost)) {
            waitFare.set(StaticUtil.waitingCost.toString())
        }
        bind.textView4.text = creaModel.createAddr
        if (!TextUtils.isEmpty(creaModel.endAddr)) {
            bind.tvEndAdd.text = creaModel.endAddr
        } else {
            // Shown as placeholder text when the order has no destination address.
            bind.tvEndAdd.text = "添加目的地"
        }
        StaticUtil.StartService(activity!!)


        // The order number becomes the trace entity name used by both the trace and the history
        // query below.
        terminalName = ruleModel.dataObject.orderNum
        // Privacy consent is recorded before the client is constructed on the following lines.
        LBSTraceClient.setAgreePrivacy(baseContext, true)
        //初始化轨迹服务
        mClient = LBSTraceClient(activity)

        // 初始化轨迹服务
        mTrace = Trace(serviceId, terminalName)

        // 设置定位和打包周期
        mClient!!.setInterval(40, 40)

        // 轨迹服务监听器
        traceListener = object : OnTraceListener {
            // 绑定服务回调接口(不用管)
            override fun onBindServiceCallback(p0: Int, p1: String?) {
            }

            // 开启服务回调(成功状态码：0  已经开启状态码：10003)
            override fun onStartTraceCallback(p0: Int, p1: String?) {
                // Gathering starts for code 0 or for any code of 10003 or higher, so an
                // already-started trace also begins gathering.
                if (0 == p0 || 10003 <= p0) {
                    // 开始采集
                    mClient!!.startGather(traceListener)
                }
            }

            // 停止服务回调
            override fun onStopTraceCallback(p0: Int, p1: String?) {
                // 已停止和未开启 采集服务状态码
                 if (0 === p0 || 11004 === p0) {
                    // Gathering stops only for the two codes named in the comment above; other
                    // codes leave it running.
                    mClient!!.stopGather(traceListener
                    )
                }
            }

            // 开始采集回调
            override fun onStartGatherCallback(p0: Int, p1: String?) {

            }

            // 停止采集回调
            override fun onStopGatherCallback(p0: Int, p1: String?) {

            }

            // 推送回调
            override fun onPushCallback(p0: Byte, p1: PushMessage?) {

            }

            // 初始化回调(不用管)
            override fun onInitBOSCallback(p0: Int, p1: String?) {

            }

        }

        //开始追踪
        startTrack()

        //查询轨迹点集合
        mTrackListener = object : OnTrackListener() {
        }
        // Runs only after mTrackListener is assigned. That listener overrides no callbacks, so
        // this class does not read the returned points.
        queryHistoryTrack()
    }

    /**
     * Fills the shared request with the service id, the order's entity name and a window from
     * startTime to now. startTime is fixed when the view model is constructed, so the window
     * starts 12 hours before construction, not 12 hours before this call.
     */
    private fun queryHistoryTrack() {
        // 请求标识
        historyTrackRequest.tag = AtomicInteger().incrementAndGet()
        // 轨迹服务ID
        historyTrackRequest.serviceId = serviceId
        // 设备标识
        historyTrackRequest.entityName = terminalName
        // 设置开始时间(现在 - 12个小时)
        historyTrackRequest.startTime = startTime.toLong()
        // 设置结束时间(现在)
        historyTrackRequest.endTime = System.currentTimeMillis() / 1000
        // 是否返回纠偏后轨迹
        historyTrackRequest.setProcessed(true)

        // Processed points are denoised, vacuated and map-matched for driving, with a radius
        // threshold of 100, and gaps are supplemented along driving routes.
        val processOption = ProcessOption()
        processOption.setNeedDenoise(true)
        processOption.setNeedVacuate(true)
        processOption.setNeedMapMatch(true)
        processOption.setRadiusThreshold(100)
        processOption.setTransportMode(TransportMode.driving)

        historyTrackRequest.setProcessOption(processOption)
        historyTrackRequest.setSupplementMode(SupplementMode.driving)

        // Requires mClient and mTrackListener, so it works only as part of init.
        mClient!!.queryHistoryTrack(historyTrackRequest, mTrackListener)
    }

    /**
     * Passes traceListener, whose onStartTraceCallback then starts gathering; called before init,
     * this throws on mClient.
     */
    fun startTrack() {
        mClient!!.startTrace(mTrace, traceListener)
    }

    //结束行程
    fun endService(payinterface: PayDialog.PayCallBack): Single<String> {
        // Builds the generateOrder request from the current fare and distance fields plus the
        // location, device and waiting values held in StaticUtil.
        val map = HashMap<String, String>()
        map["cmd"] = "generateOrder"
        map["orderNum"] = ruleModel.dataObject.orderNum
        map["settlemoney"] = fare.get().toString()
        map["mileage"] = distance.get().toString()
        map["endaddr"] = StaticUtil.mCurrentPoi
        map["mudicity"] = StaticUtil.city
        map["endjwd"] = StaticUtil.lat.toString() + "," + StaticUtil.lon
        map["equipid"] = StaticUtil.equipid
        map["waitmoney"] = StaticUtil.waitingCost
        map["waittime"] = GetDateTimeUtil.secondToTime(StaticUtil.waitingTime)

        // The saved orderSmsEnd preference decides the switch: "1" when true, and "0" when false
        // or never saved.
        if (SharePrefUtil.getBoolean(activity, "orderSmsEnd", false)) {
            map["m_switch"] = "1"
        } else {
            map["m_switch"] = "0"
        }

        // Both fare and waiting cost are parsed as doubles here, so non-numeric text throws before
        // any request is sent. lichengfee carries what BigDecimalUtil.sub returns for the two
        // values.
        val orderNum = BigDecimalUtil.sub(fare.get()!!.toDouble(), (StaticUtil.waitingCost.toDouble()).toDouble())
        map["lichengfee"] = orderNum.toString()
        map["fanchengfee"] = ComputationCostUtil.fcPrice.toString()
        Log.e("json", Gson().toJson(map))
        return getRetrofit().getData(Gson().toJson(map)).async()
            .compose(SingleCompose.composeLoading(object : SingleObserverInterface {
                override fun onSuccess(response: String) {
                    // dataObject holds a JSON-encoded string, so it is parsed a second time to
                    // read money.
                    val m = JSONObject(JSONObject(response).getString("dataObject")).getString("money")
                    // A positive amount opens the pay dialog with the values sent in the request;
                    // zero or less finishes the activity. StaticUtil.EndService runs in both
                    // cases.
                    if (m.toDouble() > 0.0) {
                        PayDialog.showInput(activity!!, map["orderNum"]!!, map["mileage"]!!, Gson().fromJson(response, OrderPayTimeModel::class.java),
                            m, map["lichengfee"]!!, map["waittime"]!!, map["waitmoney"]!!, map["fanchengfee"]!!, phone, payinterface, true)
                    } else {
                        activity?.finish()
                    }
                    StaticUtil.EndService()
                }
            }, activity))
    }

    //司机到达等候
    fun midwayWaiting(): Single<String> {
        // Uses the key orderno, not orderNum, and uses compose rather than composeLoading; the
        // success handler ignores the response.
        val map = HashMap<String, String>()
        map["cmd"] = "midwayWaiting"
        map["orderno"] = ruleModel.dataObject.orderNum
        map["equipid"] = StaticUtil.equipid
        Log.e("json", Gson().toJson(map))
        return getRetrofit().getData(Gson().toJson(map)).async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(response: String) {
                }
            }, activity))
    }

    //司机到达等候-结束等待
    fun endWaiting(): Single<String> {
        // Same request shape as midwayWaiting, with the endWaiting command.
        val map = HashMap<String, String>()
        map["cmd"] = "endWaiting"
        map["orderno"] = ruleModel.dataObject.orderNum
        map["equipid"] = StaticUtil.equipid
        Log.e("json", Gson().toJson(map))
        return getRetrofit().getData(Gson().toJson(map)).async().compose(
            SingleCompose.compose(
                object : SingleObserverInterface {
                    override fun onSuccess(response: String) {
                    }
                },
                activity
            )
        )
    }

    //获取二维码支付
    fun Pay(type: String): Single<String> {

        // Built as a string template; money is the current fare text and payType is the caller's
        // type code.
        val json =
            "{\"cmd\":\"payOrderNative\",\"orderNum\":\"${ruleModel.dataObject.orderNum}\",\"money\":\"${fare.get()}\",\"payType\":\"$type\"}"
        abLog.e("获取支付二维码", json)
        return getRetrofit().getData(json).async().compose(
            SingleCompose.composeLoading(
                object : SingleObserverInterface {
                    override fun onSuccess(response: String) {
                        // Types 0, 3 and 4 finish the activity, close the pay dialog and post a
                        // PayEvent. Type 1 shows a WeChat code URL and type 2 an Alipay QR code.
                        // Any other type does nothing on success.
                        if (type == "0" || type == "3" || type == "4") {
                            activity!!.finish()
                            PayDialog.diss()
                            EventBus.getDefault().post(PayEvent(type))
                        } else if (type == "1") {//微信
                            val model = Gson().fromJson(
                                response,
                                WxPayModel::class.java
                            )

                            QRCodeDialog.showInput(
                                activity!!,
                                model.dataObject.payInfo.codeurl, true
                            )

                        } else if (type == "2") {//支付宝
                            val model = Gson().fromJson(
                                response,
                                AliPayModel::class.java
                            )
                            // The Alipay payInfo field is itself a JSON string, parsed again to
                            // reach qr_code.
                            var bean = Gson().fromJson(
                                model.dataObject.payInfo, AliPayInfoBean::class.java
                            )
                            QRCodeDialog.showInput(
                                activity!!,
                                bean.alipay_trade_precreate_response.qr_code, true
                            )
                        }
                    }

                }, activity
            )
        )
    }

    //查询是否支付
    fun PaymentResult(): Single<String> {
        // Sends the lazy json query. Its order number is captured on first use, which must come
        // after init has set ruleModel.
        return getRetrofit().getData(json).async().doOnSuccess {
        }
    }

    //----------注册广播--------
    private var myBroadcastReceiver: MyABroadcastReciver = MyABroadcastReciver()

    inner class MyABroadcastReciver : BroadcastReceiver() {
        // Acts only on StaticUtil.serviceBroadcast. Each optional extra is detected by its
        // sentinel: -1 for count, -1.0 for totalKilometre, and null for waitTime.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == StaticUtil.serviceBroadcast) {
                try {
                    // For example, the seventh matching broadcast takes num from 6 to 7, and it is
                    // then reset to 0.
                    num = num + 1
                    if (num % 7 == 0) {
                        num = 0
                    }
                } catch (e: Exception) {
                }
                waitPrice.set(StaticUtil.waitingCost)
                if (intent.getIntExtra("count", -1) != -1) {
                    count = intent.getIntExtra("count", -1)
                    time.set(GetDateTimeUtil.secondToTime(count))
                    waitTime.set(GetDateTimeUtil.secondToTime(StaticUtil.waitingTime))
                }
                if (intent.getDoubleExtra("totalKilometre", -1.0) != -1.0) {
                    totalKilometre = DoubleCalculationUtil.mTokm(
                        intent.getDoubleExtra("totalKilometre", -1.0)
                    )
                    distance.set(totalKilometre)
                    abLog.e("接收距离", distance.get().toString())
                }
                if (intent.getStringExtra("waitTime") != null) {
                    waitTime.set(GetDateTimeUtil.secondToTime(StaticUtil.waitingTime))
                }
                //如果没有人工输入计费公里数
                if (inputKilometre == "0.00") {
                    // Uses the totalKilometre field, which holds the value from the latest
                    // broadcast or refresh even when this broadcast carried no distance.
                    fare.set(
                        ComputationCostUtil.cost(
                            totalKilometre.toDouble(), ruleModel
                        )
                    )
                }
                waitFare.set(StaticUtil.waitingCost.toString())
            }
        }
    }
    /**
     * RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
     */
    fun registerBroadcastReceiver() {
        val myIntentFilter = IntentFilter()
        myIntentFilter.addAction(StaticUtil.serviceBroadcast)
        activity?.let {
            it.registerReceiver(
                myBroadcastReceiver,
                myIntentFilter,
                Context.RECEIVER_NOT_EXPORTED
            )
        }
    }

    /**
     * Must follow a registerBroadcastReceiver call; Android throws IllegalArgumentException when
     * unregistering a receiver that is not registered.
     */
    fun unRegisterBroadcastReceiver() {
        activity?.unregisterReceiver(myBroadcastReceiver)
    }
    //-----------注册广播-----------------end

    private var totalKilometre: String = "0.00"
    /**
     * Adds customKilometre to the service total before formatting it with mTokm, then updates
     * distance and recomputes the fare from that text.
     */
    fun refresh() {
        totalKilometre = DoubleCalculationUtil.mTokm(
            GaoDeLocationService.totalKilometre + GaoDeLocationService.customKilometre
        )
        distance.set(totalKilometre)
        //收到轨迹后就把费用计算一遍
        fare.set(
            ComputationCostUtil.cost(
                totalKilometre.toDouble(),
                ruleModel
            )
        )
    }
}
