/*
 * Drives the in-service ride screen. It reads the order, route points and rule model from the
 * launching intent and picks the starting fare from the rule's time slots. It then draws start and
 * end markers and starts Baidu trace tracking. A broadcast from the location service keeps the
 * bound distance, time, wait and fare fields updated. At the end it posts the order, opens the pay
 * dialog and requests payment QR codes. `bind` and `activity` must be set before `init()`, and
 * `init()` must run before `startTrack()`, because the map, trace client and rule model are all
 * created or read there.
 */
package com.dorrivik.trip.app.ui.main.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Parcelable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableField
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.trace.LBSTraceClient
import com.baidu.trace.Trace
import com.baidu.trace.api.track.DistanceRequest
import com.baidu.trace.api.track.HistoryTrackRequest
import com.baidu.trace.api.track.OnTrackListener
import com.baidu.trace.api.track.SupplementMode
import com.baidu.trace.model.OnTraceListener
import com.baidu.trace.model.ProcessOption
import com.baidu.trace.model.PushMessage
import com.baidu.trace.model.TransportMode
import com.google.gson.Gson
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.event.PayEvent
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.service.GaoDeLocationService
import com.dorrivik.trip.app.ui.dialog.PayDialog
import com.dorrivik.trip.app.ui.dialog.QRCodeDialog
import com.dorrivik.trip.app.ui.main.model.CreateOrderModel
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
import com.dorrivik.trip.databinding.ActivityServiceingBinding
import io.reactivex.Single
import org.greenrobot.eventbus.EventBus
import com.dorrivik.trip.app.ui.main.model.OrderPayTimeModel
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds ride state as observable fields for data binding and talks to the server through the
 * inherited `retrofit` instance and `activity`.
 */
class ServiceIngViewModel : BaseViewModel() {
    /**
     * Must be assigned before anything touches `aMap`, because the lazy map getter reads
     * `bind.mapView`.
     */
    lateinit var bind : ActivityServiceingBinding
    var phone:String = ""
    var fare = ObservableField<String>()
    var distance = ObservableField<String>()
    var time = ObservableField<String>()
    var waitTime = ObservableField<String>()
    var waitPrice = ObservableField<String>()

    /**
     * Resolved on first use, which is `addStartMark` during `init()`, so the binding must already
     * hold a laid-out map view by then.
     */
    val aMap :BaiduMap by lazy {
        bind.mapView.map
    }

    /**
     * Last elapsed-seconds value received by broadcast; it is also shown in `time`.
     */
    private var count = 0
    /**
     * Cycles 0 through 6 on each service broadcast and wraps back to 0 when it reaches 7.
     */
    var num = 0
    var widthPixels = 0

    var mTrace: Trace? = null
    var mClient: LBSTraceClient? = null
    /**
     * Trace service id shared by `mTrace`, the history request and the distance request.
     */
    var serviceId: Long = 226658
    /**
     * Set to the order number in `initMap`, so each order is tracked as its own trace entity.
     */
    var terminalName = ""

    /**
     * Both request objects are reused; every query overwrites all their fields before sending.
     */
    private val historyTrackRequest = HistoryTrackRequest()
    private val distanceRequest = DistanceRequest()

    /**
     * Epoch seconds twelve hours (43,200 s) before this view model was built. For example, built
     * at 1,000,000 s, queries start at 956,800 s and always end at the current time.
     */
    private var startTime: Long = System.currentTimeMillis()/1000-12*60*60
    private var totalKilometre = "0.00"
    var ruleModel: OrderRuleModel? = null


    private lateinit var tv_source: TextView
    private lateinit var image: ImageView
    private var view: View? = null
    var endLatlng: LatLng? = null

    /**
     * While this stays "0.00", each broadcast reprices the fare from the tracked distance; any
     * other value leaves `fare` untouched by broadcasts.
     */
    var inputKilometre = "0.00"

    /**
     * `init()` reads `createAddr` from this unconditionally, so the intent must carry "creaModel"
     * or an uninitialized-property exception is thrown.
     */
    lateinit var creaModel: CreateOrderModel
    /**
     * Only assigned when the intent has "startlatlng"; `addStartMark` depends on that.
     */
    lateinit var statlatlng:LatLng




    /**
     * Must run after `bind` and `activity` are available. It fills defaults, reads intent extras,
     * selects the time-slot price and seeds distance and fare from the location service. It then
     * calls `initMap`, which dereferences `ruleModel` with `!!`.
     */
    fun init(){
        //添加数据默认值
        fare.set("0.00")
        distance.set("0.00")
        time.set("00:00")

        val metric = DisplayMetrics()
        // Screen width is stored in `widthPixels` and not read elsewhere here.
        activity!!.windowManager.defaultDisplay.getMetrics(metric)
        widthPixels = metric.widthPixels

        if (activity?.intent != null) {

            // Markers are drawn only for points actually supplied. The start marker is drawn
            // before the end marker, which matters for the shared marker view in `getViewBitmap`.
            if (activity?.intent?.getParcelableExtra<Parcelable>("startlatlng") != null) {
                statlatlng = activity?.intent?.getParcelableExtra<Parcelable>("startlatlng") as LatLng
                addStartMark()
            }

            if (activity?.intent?.getParcelableExtra<Parcelable>("endlatlng") != null) {
                endLatlng = activity?.intent?.getParcelableExtra<Parcelable>("endlatlng") as LatLng?
                addendMark()
            }

            if (activity?.intent?.getSerializableExtra("creaModel") != null) {
                creaModel = activity?.intent?.getSerializableExtra("creaModel") as CreateOrderModel
            }

            if (activity?.intent?.getSerializableExtra("model") != null) {
                ruleModel = (activity?.intent?.getSerializableExtra("model") as OrderRuleModel)
            }

            // The "phone" extra is required; a missing extra throws on `!!`.
            phone = activity?.intent?.getStringExtra("phone")!!

            //计算当前时间
            val tiemNow = GetDateTimeUtil.getHm().replace(":", "").toInt()

            ruleModel?.let {
                // Slots are checked in list order and the first match sets `fare` and stops. If
                // none matches, `fare` keeps "0.00".
                for (model in it.dataObject.timeAndPriceList) {

                    // Slot bounds have the 时/分 markers removed, so "22时00分" becomes 2200.
                    val s = model.starttime.replace("时", "").replace("分", "").toInt()
                    val e = model.endtime.replace("时", "").replace("分", "").toInt()

                    //判断起始时间和结束时间开始区间大于结束区间，则取昨天到今天
                    if (e == s) {
                        // Equal start and end is treated as a slot that covers the whole day.
                        fare.set(model.price)
                        break
                    } else if (e < s) {
                        // Slot wraps past midnight. With s=2200 and e=600, 2330 matches via the
                        // first test and 500 via the second, while 1200 matches neither.
                        if (s <= tiemNow && (24 * 100) >= tiemNow) {
                            fare.set(model.price)
                            break
                        } else if (tiemNow in 0..e) {
                            fare.set(model.price)
                            break
                        }
                    } else {
                        // Ordinary slot with inclusive bounds: s=800 and e=2200 match 800 and 2200
                        // but not 2201.
                        if (s <= tiemNow && e >= tiemNow) {
                            fare.set(model.price)
                            break
                        }
                    }
                }

                val json = Gson().toJson(ruleModel)
                abLog.e("模板", json)

            }


        }


        bind.tvStartAdd.text = creaModel.createAddr

        // With no destination, the change-destination control is hidden and a prompt in the tab
        // text colour replaces the address.
        if (TextUtils.isEmpty(creaModel.endAddr)) {
            bind.tvChangeEnd.visibility = View.GONE
            bind.tvEndAdd.text = "想要去哪？"
            bind.tvEndAdd.setTextColor(activity!!.resources.getColor(R.color.colorTabText))
        } else {
            bind.tvChangeEnd.visibility = View.VISIBLE
            bind.tvEndAdd.text = creaModel.endAddr
        }

        // Seeds display and fare from the location service's running total divided by 1000, so
        // 2500 shows as 2.5. This happens before any broadcast arrives.
        if (!StringUtil.isEmpty(GaoDeLocationService.totalKilometre.toString())) {
            distance.set((GaoDeLocationService.totalKilometre / 1000).toString())
            ruleModel?.let {
                fare.set(ComputationCostUtil.cost(GaoDeLocationService.totalKilometre / 1000, it))
            }
        }


        // `initMap` needs `ruleModel` non-null for the terminal name.
        initMap()
        StaticUtil.StartService(activity!!)
        // Assigned after `initMap` has already issued its history query, so that query was sent
        // with this field's earlier value.
        mTrackListener = object : OnTrackListener() {}
    }


    /*
    轨迹服务监听器
    */
    private var mTrackListener: OnTrackListener? = null

    /**
     * 查询历史轨迹
     */
    private fun queryHistoryTrack() {


        // A new `AtomicInteger` starts at 0, so this tag is 1 on every call.
        historyTrackRequest.tag = AtomicInteger().incrementAndGet()
        historyTrackRequest.serviceId = serviceId
        historyTrackRequest.entityName = terminalName
        historyTrackRequest.startTime = startTime
        // Query window runs from the fixed `startTime` to now, so it grows with every call.
        historyTrackRequest.endTime = System.currentTimeMillis() / 1000
        historyTrackRequest.isProcessed = true// 设置轨迹纠偏
        val processOption = ProcessOption()
        processOption.setNeedDenoise(true)// 设置去噪
        processOption.setNeedVacuate(true)// 设置抽稀
        processOption.setNeedMapMatch(true)// 设置路线纠偏
        processOption.setRadiusThreshold(100)
        processOption.setTransportMode(TransportMode.driving)
        historyTrackRequest.processOption = processOption
        historyTrackRequest.supplementMode = SupplementMode.driving
        // `mClient` is created in `initMap`; calling this first throws on `!!`.
        mClient!!.queryHistoryTrack(historyTrackRequest, mTrackListener)
    }

    /**
     * 查询距离
     */
    private fun distanceTrack() {

        // Same tagging, window and processing options as the history query, but sent as a distance
        // query.
        distanceRequest.setTag(AtomicInteger().incrementAndGet())
        distanceRequest.setServiceId(serviceId)
        distanceRequest.setEntityName(terminalName)
        distanceRequest.setStartTime(startTime)
        distanceRequest.setEndTime(System.currentTimeMillis() / 1000)
        distanceRequest.setProcessed(true)// 设置轨迹纠偏
        val processOption = ProcessOption()
        processOption.setNeedDenoise(true)// 设置去噪
        processOption.setNeedVacuate(true)// 设置抽稀
        processOption.setNeedMapMatch(true)// 设置路线纠偏
        processOption.setRadiusThreshold(100)// 设置精度阈值
        processOption.setTransportMode(TransportMode.driving)// 设置交通方式
        distanceRequest.setProcessOption(processOption)
        distanceRequest.setSupplementMode(SupplementMode.driving)// 轨迹点漏传补偿方式
        // Requires `initMap` to have created `mClient`.
        mClient!!.queryDistance(distanceRequest, mTrackListener)
    }

    /**
     * 当前位置回到屏幕中心
     */
    fun initMap() {
        //显示定位图层
        aMap.isMyLocationEnabled = true
        // Centres on the last stored position at zoom 18 before any live location arrives.
        val ms = MapStatus.Builder().target(LatLng(StaticUtil.lat, StaticUtil.lon)).zoom(18f).build()
        aMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(ms))

        // Starts the location service that produces the distances and broadcasts consumed by this
        // class.
        activity?.startService(Intent(activity, GaoDeLocationService::class.java))


        terminalName = ruleModel!!.dataObject.orderNum

        // Privacy consent is set before the client is constructed on the next line.
        LBSTraceClient.setAgreePrivacy(activity, true);

        mClient = LBSTraceClient(activity)


// 初始化轨迹服务
        mTrace = Trace(serviceId, terminalName)

// 设置定位和打包周期
        mClient!!.setInterval(40, 40)

        /*
        轨迹服务监听器
        */
        traceListener = object :OnTraceListener{
            override fun onBindServiceCallback(p0: Int, p1: String?) {

            }

            /**
             * 开启服务回调
             *
             * @param errorNo 状态码
             * @param message 消息
             *
             *
             * 状态码 状态 4 定位失败（start失败）
             *
             *
             * 错误码 说明 10001 网络连接失败
             * 10002 未知原因服务停止 10003 服务已开启
             * 10005 service参数错误 10006 服务名称错误
             * 10009 设备标识错误 10010 service服务不存在
             * 10011 请求服务端失败 10014 正在停止服务
             * 10004~10013 若遇到定位相关的错误码，可参考表二定位错误码进行处理
             */
            override fun onStartTraceCallback(errorNo: Int, message: String?) {
                // Gathering starts on success and on any code of 10003 or above. The listed 10003
                // means the service is already running; 10001 and 10002 do not start gathering.
                if (errorNo == 0 || 10003 <= errorNo) {
                    mClient!!.startGather(traceListener)
                }
            }

            /**
             * 停止服务回调
             *
             * @param errorNo 状态码
             * @param message 消息
             * 状态码 状态 5 打包、上传停止(stop成功)
             *
             * 错误码 说明 10010 服务未开启
             * 10012 查询服务端失败
             */
            override fun onStopTraceCallback(errorNo: Int, message: String?) {
                // Gathering stops on success or on 11004; any other code leaves it running.
                if (errorNo == 0 || 11004 == errorNo) {
                    mClient!!.stopGather(traceListener)
                }
            }

            /**
             * 开启采集回调
             *
             * @param errorNo 状态码
             * @param message 消息
             * 状态码 状态 1 正常 2 设备不支持 4 定位失败 0 网络与服务器通信正常(start成功)
             *
             * 错误码 说明 11001 查询开启采集服务端失败
             */
            override fun onStartGatherCallback(errorNo: Int, message: String?) {
            }

            /**
             * 停止采集回调
             *
             * @param errorNo 状态码
             * @param message 消息
             * 状态码 状态 5 打包、上传停止(stop成功)
             *
             * 错误码 说明 11004 查询停止采集服务端失败
             */
            override fun onStopGatherCallback(errorNo: Int, message: String?) {
            }

            /**
             * 初始化bos服务回调
             *
             * @param errorNo 状态码
             * @param message 消息
             *
             * 错误码 说明 0 正常状态 -1 未初始化bos -2 未获取用户信息
             * -3 获取用户信息失败
             */
            override fun onInitBOSCallback(errorNo: Int, message: String?) {
            }

            /**
             * 推送回调
             * messageType	参数	说明
             * 0x01	latestPointCallback	最新位置变化回调
             * 0x02	pushMessageCallback	消息推送回调
             *
             * @param messageType 通知类型
             * @param pushMessage 通知信息
             */
            override fun onPushCallback(messageType: Byte, pushMessage: PushMessage?) {
            }

        }

        /*
        历史轨迹查询
         */
        queryHistoryTrack()
    }


    /*
        开启轨迹服务
        */
    fun startTrack() {
        // Valid only after `initMap`, which creates both `mTrace` and `traceListener`; starting
        // succeeds into `startGather` through that listener.
        mClient!!.startTrace(mTrace, traceListener)
    }

    /*
            轨迹服务监听器
            */
     var traceListener: OnTraceListener? = null

    /**
     * On each fix it pushes the accuracy, heading and coordinates to the map's location layer and
     * recentres at zoom 18.
     */
    inner class MyLocationListener : BDAbstractLocationListener() {

        override fun onReceiveLocation(location: BDLocation?) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || aMap == null) {
                // Null fixes are ignored, leaving the last position shown.
                return
            }

            val locData = MyLocationData.Builder()
                .accuracy(location.radius)
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(location.direction)
                .latitude(location.latitude)
                .longitude(location.longitude).build()

            aMap.setMyLocationData(locData)
            val ms = MapStatus.Builder().target(LatLng(location.latitude, location.longitude)).zoom(18f).build()
            aMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(ms))
        }
    }

    /**
     * Icon is rendered from the shared marker layout with the label "出发地".
     */
    fun addStartMark() {
        val options = MarkerOptions()
        options.position(statlatlng)
            .title("起点")

        options.icon(BitmapDescriptorFactory.fromBitmap(getViewBitmap("出发地")))
        aMap!!.addOverlay(options)
    }

    /**
     * Passes `endLatlng` as-is; callers in this class only invoke it after setting that field from
     * the intent.
     */
    fun addendMark() {
        val options = MarkerOptions()
        options.position(endLatlng)
            .title("目的地")

        options.icon(BitmapDescriptorFactory.fromBitmap(getViewBitmap("目的地")))
        aMap!!.addOverlay(options)
    }


    /**
     * Inflates the marker layout once and reuses it. Only the destination label swaps the image,
     * so once a destination marker is rendered, later markers keep the end icon; `init()` draws
     * start first for that reason.
     */
    private fun getViewBitmap(source: String): Bitmap {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.map_marker, null, false)
            tv_source = view!!.findViewById(R.id.text)
            image = view!!.findViewById(R.id.image)
        }

        tv_source.text = source
        if (source =="目的地"){
            image.setImageDrawable(activity!!.resources.getDrawable(R.drawable.ic_end_mark))
        }

        view!!.isDrawingCacheEnabled = true
        // Unspecified measure specs let the view take its content size, and layout at that size is
        // needed before the drawing cache can be built.
        view!!.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view!!.layout(0, 0, view!!.measuredWidth, view!!.measuredHeight)
        view!!.buildDrawingCache()
        // Copies the cache into a new bitmap, so the returned image does not change when the
        // shared view is reused.
        val bitmap = Bitmap.createBitmap(view!!.drawingCache)

        return bitmap
    }

    /*
    计算当前的计费
     */
    fun refresh() {
        // Adds the service's tracked total and its custom total, converts them to a kilometre
        // string, and prices the fare from that string.
        totalKilometre = DoubleCalculationUtil.mTokm(GaoDeLocationService.totalKilometre + GaoDeLocationService.customKilometre)
        distance.set(totalKilometre)
        ruleModel?.let {
            fare.set(ComputationCostUtil.cost(totalKilometre.toDouble(), it))
        }
    }


    /**
     * Listens for the service's broadcast action; must be paired with
     * `unRegisterBroadcastReceiver` on the same activity.
     */
    fun registerBroadcastReceiver() {

        val myIntentFilter = IntentFilter()
        myIntentFilter.addAction(StaticUtil.serviceBroadcast)
//注册广播
        val app = activity
        if (app != null) {
            app.registerReceiver(myBroadcastReceiver, myIntentFilter)
        }

    }

    /**
     * Android throws `IllegalArgumentException` if this receiver was never registered.
     */
    fun unRegisterBroadcastReceiver() {

        val app = activity
        if (app != null) {
            app.unregisterReceiver(myBroadcastReceiver)
        }
    }

    private val myBroadcastReceiver = MyBroadcastReciver()

    private inner class MyBroadcastReciver : BroadcastReceiver() {
        // Missing extras are detected through the -1 defaults, so each field is updated only when
        // its extra is present.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                if (StaticUtil.serviceBroadcast == intent.action) {
                    try {
                        num += 1
                        if (num % 7 == 0) {
                            num = 0
                        }
                    } catch (e: Exception) {
                    }

                    // Waiting price is refreshed on every broadcast from the shared static value,
                    // even when no extras are present.
                    waitPrice.set(StaticUtil.waitingCost)
                    if (intent.getIntExtra("count", -1) != -1) {
                        // Elapsed seconds: 125 would be shown through `secondToTime`, along with
                        // the shared waiting seconds.
                        count = intent.getIntExtra("count", -1)
                        time.set(GetDateTimeUtil.secondToTime(count))
                        waitTime.set(GetDateTimeUtil.secondToTime(StaticUtil.waitingTime))
                    }
                    if (intent.getDoubleExtra("totalKilometre", -1.0) != -1.0) {
                        // Converted by `mTokm` and stored as the string that the fare calculation
                        // parses.
                        totalKilometre = DoubleCalculationUtil.mTokm(intent.getDoubleExtra("totalKilometre", -1.0))
                        distance.set(totalKilometre)
                        abLog.e("接收距离", distance.get().toString())
                    }

                    if (intent.getStringExtra("waitTime") != null) {
                        waitTime.set(GetDateTimeUtil.secondToTime(StaticUtil.waitingTime))
                    }

                    // Prices from the latest stored distance, even when this broadcast carried no
                    // distance.
                    if (inputKilometre == "0.00") {
                        if (ruleModel != null) {
                            fare.set(ComputationCostUtil.cost(totalKilometre.toDouble(), ruleModel!!))
                        }
                    }


                }
            }
        }
    }

    /**
     * Built once on first access, so it fixes the order number and equipment id at that moment;
     * `PaymentResult` sends it.
     */
    private val json: String by lazy {
        "{\"cmd\":\"getPayState\",\"orderNum\":\"" + ruleModel!!.dataObject.orderNum + "\",\"equipid\":\"" + StaticUtil.equipid + "\"}"
    }


    /**
     * Sends the final fare, distance, drop-off point and fee breakdown as "generateOrder". On code
     * 1 it opens the pay dialog when money is owed and otherwise closes the screen; other codes do
     * nothing here.
     */
    fun endService(payinterface: PayDialog.PayCallBack): Single<String>{
        val data = HashMap<String, String>()

        data["cmd"] = "generateOrder"
        data["orderNum"] = ruleModel!!.dataObject.orderNum
        data["settlemoney"] = fare.get().toString()
        data["mileage"] = distance.get().toString()
        data["endaddr"] = StaticUtil.mCurrentPoi
        data["mudicity"] = StaticUtil.city
        data["endjwd"] = StaticUtil.lat.toString() +"," + StaticUtil.lon.toString()
        data["equipid"] = StaticUtil.equipid
        data["waitmoney"] = StaticUtil.waitingCost
        // Distance fee is the fare minus waiting cost: fare 30.00 with waiting 5.00 sends 25.0.
        data["lichengfee"] = BigDecimalUtil.sub(fare.get()!!.toDouble(), StaticUtil.waitingCost.toDouble()).toString()
        data["fanchengfee"] = ComputationCostUtil.fcPrice.toString()
        data["waittime"] = GetDateTimeUtil.secondToTime(StaticUtil.waitingTime)

        // A stored preference decides whether the end-of-order SMS switch is sent as "1" or "0".
        if (SharePrefUtil.getBoolean(activity, "orderSmsEnd", false))
            data["m_switch"] = "1"
        else
            data["m_switch"] = "0"

        Log.e("json", Gson().toJson(data))
        return retrofit.getData(Gson().toJson(data)).async()
                .compose(SingleCompose.composeLoading(object : SingleObserverInterface {
                    override fun onSuccess(response: String) {
                        val json = JSONObject(response)
                        val intg = json.getInt("code")
                        if (intg == 1) {
                            // `dataObject` arrives as a JSON string, so it is parsed a second time
                            // to read "money".
                            val m = JSONObject(json.getString("dataObject")).getString("money")

                            // A positive amount opens payment; zero or negative ends the screen
                            // directly.
                            if (m.toDouble() > 0.0) {
                                PayDialog.showInput(activity!!, data["orderNum"]!!, data["mileage"]!!, Gson().fromJson(response, OrderPayTimeModel::class.java),
                                    m, data["lichengfee"]!!, data["waittime"]!!, data["waitmoney"]!!, data["fanchengfee"]!!, phone, payinterface)
                            } else {
                                activity?.finish()
                            }
                            // The service is ended for both outcomes, but only when the code is 1.
                            StaticUtil.EndService()
                        }
                    }
                }, activity))

    }
    //中途等待
    fun midwayWaiting():Single<String>{
        val data = HashMap<String, String>()

        data["cmd"] = "midwayWaiting"
        data["orderno"] = ruleModel!!.dataObject.orderNum
        data["equipid"] = StaticUtil.equipid



        Log.e("json", Gson().toJson(data))
        return retrofit.getData(Gson().toJson(data)).async()
                .compose(SingleCompose.compose(object : SingleObserverInterface {
                    override fun onSuccess(response: String) {
                    }
                }, activity))
    }

    //结束等待
    fun endWaiting():Single<String>{
        val data = HashMap<String, String>()

        data["cmd"] = "endWaiting"
        data["orderno"] = ruleModel!!.dataObject.orderNum
        data["equipid"] = StaticUtil.equipid



        Log.e("json", Gson().toJson(data))

        return retrofit.getData(Gson().toJson(data)).async()
                .compose(SingleCompose.compose(object : SingleObserverInterface {
                    override fun onSuccess(response: String) {
                    }
                }, activity))
    }

    /**
     * Requests payment for the current fare. Types "0", "3" and "4" close the screen and dialog
     * and post a `PayEvent`; "1" and "2" show a QR code; any other type does nothing on success.
     */
    fun Pay(type:String):Single<String>{
        // The fare and type are concatenated straight into the JSON text.
        val json = "{\"cmd\":\"payOrderNative\",\"orderNum\":\"" + ruleModel!!.dataObject.orderNum + "\",\"money\":\"" + fare.get().toString()+"\",\"payType\":\""+type+"\"}"
        abLog.e("获取支付二维码", json)

        return retrofit.getData(json).async()
                .compose(SingleCompose.composeLoading(object :SingleObserverInterface{
                    override fun onSuccess(response: String) {

                        var json = JSONObject(response)
                        if (type == "0" || type == "3"  || type == "4"){
                            activity!!.finish()
                            PayDialog.diss()
                            EventBus.getDefault().post(PayEvent(type))
                        }else if (type == "1"){
                            var m = Gson().fromJson(response, WxPayModel::class.java)
                            QRCodeDialog.showInput(activity!!, m.dataObject.payInfo.codeurl)

                        }else if (type == "2"){
                            var m = Gson().fromJson(response, AliPayModel::class.java)
                            // The Alipay `payInfo` is itself a JSON string, parsed again to reach
                            // the QR code.
                            var ali = Gson().fromJson(m.dataObject.payInfo, AliPayInfoBean::class.java)

                            QRCodeDialog.showInput(activity!!, ali.alipay_trade_precreate_response.qr_code)
                        }
                    }

                },activity))

    }

    /**
     * Returns the pay-state query without loading UI or result handling; the caller subscribes and
     * interprets the response.
     */
    fun PaymentResult():Single<String>{

        return retrofit.getData(json).async()
                .doOnSuccess {
                }
    }
}
