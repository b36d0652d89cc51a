/*
 * Shows a driver one order on a Baidu map and lets the driver report arrival, start the trip,
 * cancel, call the customer or open bike or car navigation. It reloads the order detail from the
 * server and rebuilds the screen for each status code that comes back. init registers for EventBus
 * and makes the first load; each BDLocation event then clears the map, redraws any stored route
 * and reloads the detail until a status sets isCancle. The text of tvBottom doubles as state,
 * since onClick and onGetLocation both branch on it. Starting service chains view-model requests
 * ending in goBack, which may speak the fare rules through the iFlytek synthesizer.
 */
package com.dorrivik.trip.app.ui.main.activity

import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.baidu.location.BDLocation
import com.baidu.mapapi.bikenavi.BikeNavigateHelper
import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener
import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.route.BikingRouteResult
import com.baidu.mapapi.search.route.DrivingRoutePlanOption
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.IndoorRouteResult
import com.baidu.mapapi.search.route.MassTransitRouteResult
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.baidu.mapapi.search.route.TransitRouteResult
import com.baidu.mapapi.search.route.WalkingRouteResult
import com.baidu.navisdk.adapter.BNRoutePlanNode
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.baidu.navisdk.adapter.IBNCruiserManager
import com.baidu.navisdk.adapter.IBNRoutePlanManager
import com.baidubce.util.StringUtils
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SynthesizerListener
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.http.BaseCallback
import com.dorrivik.trip.app.http.OkHttpHelper
import com.dorrivik.trip.app.http.Url
import com.dorrivik.trip.app.overlay.BikingRouteOverlay
import com.dorrivik.trip.app.overlay.DrivingRouteOverlay
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.dialog.NormalDialog
import com.dorrivik.trip.app.ui.dialog.ToUploadSkmPopDialog
import com.dorrivik.trip.app.ui.main.model.CreateOrderModel
import com.dorrivik.trip.app.ui.main.model.OrderModel
import com.dorrivik.trip.app.ui.main.viewmodel.OrderDetailViewModel
import com.dorrivik.trip.app.util.BigDecimalUtil
import com.dorrivik.trip.app.util.DoubleCalculationUtil
import com.dorrivik.trip.app.util.GetDateTimeUtil
import com.dorrivik.trip.app.util.MapUtil
import com.dorrivik.trip.app.util.PermissionUtil
import com.dorrivik.trip.app.util.SharePrefUtil
import com.dorrivik.trip.app.util.SpannableStringUtils
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.StringUtil
import com.dorrivik.trip.app.util.TimeUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivityOrderDetailBinding

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_order_detail.*

import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description:订单详情
 */
class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding, OrderDetailViewModel>(),
    View.OnClickListener {
    /**
     * Created in init. startVideo and setParam return early while it is null, and start(text) is
     * only reached from startVideo after that check.
     */
    var mTts: SpeechSynthesizer? = null
    //常规或自定义的起步价播放开关
    var isNormalStartPlay = false
    /**
     * Set only in startVideo from the customStartOrderRemind preference. It takes effect only when
     * the normal fare announcement is off, because it is tested in the else branch.
     */
    var isCustomStartPlay = false
    /**
     * Text spoken instead of the generated fare summary when isCustomStartPlay is the switch
     * chosen; read from preferences each time startVideo runs.
     */
    var mCustomStartContent = ""

    /**
     * Gives BaseActivity a fresh view model; init then hands it the binding before calling its own
     * init.
     */
    override fun getBaseViewModel(): OrderDetailViewModel {
        return OrderDetailViewModel()
    }

    /**
     * Layout whose views are reached here through synthetic accessors such as tvBottom, rlTop and
     * tvHint.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_order_detail
    }

    //起点
    lateinit var statlatlng: LatLng

    //终点
    var endLatlng: LatLng? = null
    /**
     * Read from the orderId intent extra in init. It is sent as id for detail loads, as orderid
     * for cancellation, and to the view-model calls in onClick.
     */
    var orderId: String = ""
    /**
     * Read from the orderno intent extra. Only midwayWaiting and endWaiting send it; every other
     * request uses orderId.
     */
    var orderno: String = ""
    /**
     * Customer number from the last successful detail load. The phone button dials it, and so does
     * onRequestPermissionsResult after the call permission is granted.
     */
    var phone: String = ""
    /**
     * Latest device position as "lat,lng", written by onGetLocation and sent with the next detail
     * load. It stays empty until the first location event, so the load started from init goes out
     * without it.
     */
    var nowjwd: String = ""
    /**
     * Set by statuses 5 to 8. Once true, onGetLocation stops requesting the order detail on each
     * position update, and nothing in this class sets it back to false.
     */
    var isCancle: Boolean = false
    /**
     * Intent flag for a reserved order. It shows the back arrow before the first load, adds the
     * reserved-time banner in status 4 and inserts an extra confirmation before arrival is
     * reported.
     */
    var isYuYue: Boolean = false
    /**
     * Route search whose driving and biking results are stored below and drawn. Its listener is
     * attached in init, before any click can start a search.
     */
    var mSearch = RoutePlanSearch.newInstance()
    /**
     * Last biking result. onGetLocation redraws it after each map clear while the button label
     * reads 已到达起点.
     */
    var bikingRouteResult: BikingRouteResult? = null
    /**
     * Last driving result, set when the drivingSearch started from onClick returns. onGetLocation
     * redraws it after each map clear while the label reads 开始行驶.
     */
    var drivingRouteResult: DrivingRouteResult? = null

    /**
     * Order matters here. The view model gets the binding before its own init, the extras are read
     * before getOrderDetail uses orderId, and the route listener is attached before any click can
     * start a search. The EventBus registration is undone in onDestroy.
     */
    override fun init() {
        initTitle("订单详情")
        // Hidden first, then shown only for a reserved order; every successful detail load hides
        // it again.
        iv_back.visibility = View.GONE
        // Subscribes onGetLocation to the BDLocation events posted on the default bus.
        EventBus.getDefault().register(this)
        val mViewModel = viewModel
        mViewModel?.bind = binding
        mViewModel?.init()
        orderId = intent.getStringExtra("orderId")
        orderno = intent.getStringExtra("orderno")
        isYuYue = intent.getBooleanExtra("isYuYue", false)
        iv_back.visibility = if (isYuYue) View.VISIBLE else View.GONE
        // First load. It goes out without nowjwd because no location event has arrived yet.
        getOrderDetail(orderId)
        //初始化语音
        mTts = SpeechSynthesizer.createSynthesizer(this@OrderDetailActivity, InitListener { })
        iv_back.setOnClickListener {
            finish()
        }
        tvBottom.setOnClickListener(this)
        tvCancelOrder.setOnClickListener(this)
        ivPhone.setOnClickListener(this)
        ivDh.setOnClickListener(this)
        ivDhEnd.setOnClickListener(this)

        // Only the driving and biking callbacks do anything. Each result replaces the stored one
        // and is drawn on the map straight away.
        mSearch.setOnGetRoutePlanResultListener(object : OnGetRoutePlanResultListener {
            override fun onGetWalkingRouteResult(p0: WalkingRouteResult?) {
            }

            override fun onGetTransitRouteResult(p0: TransitRouteResult?) {
            }

            override fun onGetMassTransitRouteResult(p0: MassTransitRouteResult?) {
            }

            override fun onGetDrivingRouteResult(drivingRouteResult: DrivingRouteResult?) {
                // Kept so onGetLocation can draw it again after aMap.clear() has removed every
                // overlay.
                this@OrderDetailActivity.drivingRouteResult = drivingRouteResult
                addDrivingOverlay()
            }

            override fun onGetIndoorRouteResult(p0: IndoorRouteResult?) {
            }

            override fun onGetBikingRouteResult(bikingRouteResult: BikingRouteResult?) {
                this@OrderDetailActivity.bikingRouteResult = bikingRouteResult
                addOverlay()
            }

        })
    }

    /**
     * Posts the cycle command for one order. On ret "1" it rebuilds the whole screen from the
     * response: rating stars, start and end points, the shared current position and a layout
     * chosen by status. init calls it, and so does every location event until isCancle is set, so
     * each branch must cope with running many times. Any other ret shows the server's info text,
     * while failures and errors do nothing.
     */
    fun getOrderDetail(orderId: String) {
        val paramsMap: java.util.HashMap<String, Any> =
            HashMap()
        paramsMap["cmd"] = "cycle"
        paramsMap["id"] = orderId
        // nowjwd is added only after a location event has filled it.
        if (!StringUtils.isEmpty(nowjwd))
            paramsMap["nowjwd"] = nowjwd
        /* 订单详情接口回调 */
        OkHttpHelper.getInstance()
            .post_json(this, Url.THE_SERVER_URL, paramsMap, object : BaseCallback<OrderModel>() {
                override fun onBeforeRequest(request: Request) {
                }

                override fun onFailure(request: Request, e: Exception) {}

                override fun onSuccess(response: Response, orderModel: OrderModel) {
                    // Only ret "1" counts as success. Anything else shows info in a snackbar and
                    // leaves the screen as it was.
                    if (orderModel.ret == "1") {
                        try {
                            val dataModel = orderModel.dataObject
                            phone = dataModel.phone
                            tvCarNumber.text = "车牌号码  " + dataModel.carNo
                            // carscore is cut at the first dot and its integer part sets the
                            // stars. "4.6" gives "4", so iv1 to iv4 get ic_star1 and iv5 gets
                            // ic_star2.
                            if (!StringUtil.isEmpty(dataModel.carscore)) {
                                val score = dataModel.carscore.split(".")[0]
                                tvXingji.text = setTextColor(
                                    this@OrderDetailActivity,
                                    "车辆星级    " + score + getString(R.string.flag),
                                    "    ",
                                    R.color.black2
                                )
                                // The five star views are found by the resource names iv1 to iv5,
                                // so the layout has to keep those ids.
                                for (i in 1..5) {
                                    var ivId = this@OrderDetailActivity.resources.getIdentifier(
                                        "iv$i",
                                        "id",
                                        this@OrderDetailActivity.packageName
                                    )
                                    val iv: ImageView = findViewById(ivId)
                                    if (title != null) {
                                        if (i <= score.toInt()) {
                                            iv.setImageResource(R.mipmap.ic_star1)
                                        } else {
                                            iv.setImageResource(R.mipmap.ic_star2)
                                        }
                                    }
                                }
                            } else {
                                // With no score, all five stars are set to the empty icon and the
                                // label reads 0.0.
                                for (i in 1..5) {
                                    val ivId = this@OrderDetailActivity.resources.getIdentifier(
                                        "iv$i",
                                        "id",
                                        this@OrderDetailActivity.packageName
                                    )
                                    val iv: ImageView = findViewById(ivId)
                                    iv.setImageResource(R.mipmap.ic_star2)
                                }
                                tvXingji.text = setTextColor(
                                    this@OrderDetailActivity,
                                    "车辆星级    0.0",
                                    "    ",
                                    R.color.black2
                                )
                            }
                            // Coordinates arrive as "latitude,longitude" text, so "30.5,114.3"
                            // becomes LatLng(30.5, 114.3). statlatlng is assigned only here, and
                            // reading this lateinit property before the first successful load
                            // throws.
                            statlatlng = LatLng(
                                dataModel.statlatlng.split(",")[0].toDouble(),
                                dataModel.statlatlng.split(",")[1].toDouble()
                            )
                            tv_createaddr.text = dataModel.createaddr
                            // The end point and end address are filled only when the server sends
                            // endlatlng. Otherwise endLatlng keeps its earlier value, which is
                            // null until one has arrived.
                            if (!StringUtils.isEmpty(dataModel.endlatlng)) {
                                endLatlng = LatLng(
                                    dataModel.endlatlng.split(",")[0].toDouble(),
                                    dataModel.endlatlng.split(",")[1].toDouble()
                                )
                                tvEndaddr.text = dataModel.endaddr
                            }
                            // The server's nowjwd overwrites the shared StaticUtil position.
                            // initBike, the driving search and the navigation start node later use
                            // that position as their starting point.
                            StaticUtil.lat = dataModel.nowjwd.split(",")[0].toDouble()
                            StaticUtil.lon = dataModel.nowjwd.split(",")[1].toDouble()
                            // Used only by status 5 to centre the camera.
                            val endPoint = LatLng(StaticUtil.lat, StaticUtil.lon)
                            // Each load first clears the banner area and restores the default
                            // buttons. Repeated polling therefore does not stack banners, and each
                            // status branch below only states how it differs from this baseline.
                            rlTop.removeAllViews()
                            tvBottom.visibility = View.VISIBLE
                            tvBottom.isEnabled = true
                            tvCancelOrder.visibility = View.VISIBLE
                            tvCancelOrder.isEnabled = true
                            ivPhone.visibility = View.VISIBLE
                            tvHint.visibility = View.VISIBLE
                            iv_back.visibility = View.GONE
                            ivDh.visibility = View.VISIBLE
                            ivDhEnd.visibility = View.GONE
                            // Status codes arrive as strings, and a code not listed keeps the
                            // baseline layout.
                            when (dataModel.status) {
                                "8" -> {
                                    // Status 8 shows a banner with the plate and cancel time,
                                    // hides every action and centres the camera above the start
                                    // marker. Adding 0.015 to the latitude moves the centre north
                                    // of the point, so a start at 30.000 is centred at 30.015.
                                    isCancle = true
                                    val v = View.inflate(
                                        this@OrderDetailActivity,
                                        R.layout.v_qxddwc,
                                        null
                                    )
                                    v.findViewById<TextView>(R.id.tvCarNumber).text =
                                        " ( " + dataModel.carNo + " ) "
                                    v.findViewById<TextView>(R.id.tvCancelTime).text =
                                        "订单取消时间：  " + dataModel.canceltime
                                    rlTop.addView(v)
                                    tvCancelOrder.visibility = View.GONE
                                    ivPhone.visibility = View.GONE
                                    ivDh.visibility = View.GONE
                                    tvBottom.visibility = View.GONE
                                    addQiMark(statlatlng)
                                    viewModel!!.aMap.animateMapStatus(
                                        MapStatusUpdateFactory.newLatLng(
                                            LatLng(
                                                statlatlng.latitude + 0.015,
                                                statlatlng.longitude
                                            )
                                        )
                                    )
                                }
                                "7" -> {
                                    // Status 7 greys and disables the button under the
                                    // arrived-at-destination label. No marker is added, and the
                                    // camera moves only when an end point is known.
                                    isCancle = true
                                    tvBottom.text = "已到达终点"
                                    tvBottom.background =
                                        ContextCompat.getDrawable(this@OrderDetailActivity, R.drawable.bt_dark_gray_3)
                                    tvBottom.isEnabled = false
                                    tvCancelOrder.visibility = View.GONE
                                    ivPhone.visibility = View.GONE
                                    ivDh.visibility = View.GONE
                                    iv_back.visibility = View.GONE
                                    // The camera moves to the destination only when one has been
                                    // set.
                                    endLatlng?.let {
                                        viewModel!!.aMap.animateMapStatus(
                                            MapStatusUpdateFactory.newLatLng(
                                                LatLng(
                                                    it.latitude + 0.015,
                                                    it.longitude
                                                )
                                            )
                                        )
                                    }
                                }
                                "6" -> {
                                    // Status 6 shows waiting as ended and keeps the button
                                    // disabled. The phone icon stays visible, and the end marker
                                    // and camera move only when an end point is known.
                                    isCancle = true
                                    tvBottom.text = "已结束等待"
                                    tvBottom.background =
                                        ContextCompat.getDrawable(this@OrderDetailActivity, R.drawable.bt_dark_gray_3)
                                    tvBottom.isEnabled = false
                                    ivDh.visibility = View.GONE
                                    tvCancelOrder.visibility = View.GONE
                                    ivPhone.visibility = View.VISIBLE
                                    iv_back.visibility = View.GONE
                                    endLatlng?.let {
                                        addZhongMark(it)
                                        viewModel!!.aMap.animateMapStatus(
                                            MapStatusUpdateFactory.newLatLng(
                                                LatLng(
                                                    it.latitude + 0.015,
                                                    it.longitude
                                                )
                                            )
                                        )
                                    }
                                }
                                "5" -> {
                                    // Status 5 starts the wait timer from the server's arrival
                                    // time and labels the button 结束等待; setting isCancle here also
                                    // ends polling.
                                    isCancle = true
                                    setWaitTime(orderModel)
                                    tvBottom.text = "结束等待"
                                    ivDh.visibility = View.GONE
                                    tvCancelOrder.visibility = View.GONE
                                    ivPhone.visibility = View.GONE
                                    iv_back.visibility = View.GONE
                                    endLatlng?.let { addZhongMark(it) }
                                    // Unlike statuses 6 and 7, this centres on the server's
                                    // current position rather than on the end point.
                                    viewModel!!.aMap.animateMapStatus(
                                        MapStatusUpdateFactory.newLatLng(
                                            LatLng(
                                                endPoint.latitude + 0.015,
                                                endPoint.longitude
                                            )
                                        )
                                    )
                                }
                                "4" -> {
                                    // Status 4 labels the button 已到达起点, the text that onClick and
                                    // onGetLocation test for. A reserved order is relabelled
                                    // 等待预约时间 instead and gets a banner with the reserved time.
                                    tvBottom.text = "已到达起点"
                                    ivPhone.visibility = View.GONE
                                    if (isYuYue) {
                                        tvBottom.text = "等待预约时间"
                                        val tvDetail = TextView(this@OrderDetailActivity)
                                        tvDetail.text =
                                            SpannableStringUtils
                                                .Builder()
                                                .append("预约用车时间   ")
                                                .setForegroundColor(resources.getColor(R.color.qianhui))
                                                .append(dataModel.brachtime)
                                                .setForegroundColor(resources.getColor(R.color.black2))
                                                .create()
                                        tvDetail.gravity = Gravity.CENTER
                                        tvDetail.setPadding(0, 10, 0, 10)
                                        rlTop.addView(tvDetail)
                                    }
                                    // These lookups reach the same views as the synthetic
                                    // tvEndaddr, tvBottom and tvCancelOrder, so all three are
                                    // disabled in this status.
                                    findViewById<TextView>(R.id.tvEndaddr).isEnabled = false
                                    findViewById<TextView>(R.id.tvBottom).isEnabled = false
                                    findViewById<TextView>(R.id.tvCancelOrder).isEnabled = false
                                    addQiMark(statlatlng)
                                    viewModel!!.aMap.animateMapStatus(
                                        MapStatusUpdateFactory.newLatLng(
                                            LatLng(
                                                statlatlng.latitude + 0.015,
                                                statlatlng.longitude
                                            )
                                        )
                                    )
                                }
                                "3" -> {
                                    // Status 3 shows an invitation banner that ends with the
                                    // customer phone from index 7 on. An 11-digit number leaves
                                    // its last four digits, and the phone needs at least seven
                                    // characters.
                                    tvHint.visibility = View.GONE
                                    ivPhone.visibility = View.GONE
                                    val tvDetail = TextView(this@OrderDetailActivity)
                                    tvDetail.text =
                                        " * * * * * * * *  " + dataModel.phone!!.substring(7) + "  邀请你搭乘，请按提示到达上车点 * * * * * * * * "
                                    tvDetail.gravity = Gravity.CENTER
                                    tvDetail.setPadding(0, 10, 0, 10)
                                    rlTop.addView(tvDetail)
                                    // A ridingtime other than "0" relabels the button 开始行驶.
                                    // Otherwise the label keeps its current text, because the
                                    // baseline above never resets tvBottom.text.
                                    if (dataModel.ridingtime != "0") {
                                        tvBottom.text = "开始行驶"
                                    }
                                    findViewById<TextView>(R.id.tvEndaddr).isEnabled = false
                                    findViewById<TextView>(R.id.tvBottom).isEnabled = false
                                    findViewById<TextView>(R.id.tvCancelOrder).isEnabled = false
                                    addQiMark(statlatlng)
                                    // Statuses 1 to 3 shift the camera by 0.008 of latitude, less
                                    // than the 0.015 used by the others.
                                    viewModel!!.aMap.animateMapStatus(
                                        MapStatusUpdateFactory.newLatLng(
                                            LatLng(
                                                statlatlng.latitude + 0.008,
                                                statlatlng.longitude
                                            )
                                        )
                                    )
                                }
                                "2" -> {
                                    // Status 2 hides every action except the phone icon. Its
                                    // banner says the order was accepted and is waiting for the
                                    // customer, shown by the end of the phone number, to confirm
                                    // the pickup point.
                                    findViewById<TextView>(R.id.tvHint).visibility = View.GONE
                                    ivDh.visibility = View.GONE
                                    tvBottom.visibility = View.GONE
                                    tvCancelOrder.visibility = View.GONE
                                    ivPhone.visibility = View.VISIBLE
                                    val tvDetail = TextView(this@OrderDetailActivity)
                                    tvDetail.text =
                                        SpannableStringUtils
                                            .Builder()
                                            .append("已应约，等待 ")
                                            .append(dataModel.phone!!.substring(7))
                                            .setForegroundColor(resources.getColor(R.color.qianhui))
                                            .append(" 确认到达上车点")
                                            .setForegroundColor(resources.getColor(R.color.black2))
                                            .create()
                                    tvDetail.gravity = Gravity.CENTER
                                    tvDetail.setPadding(0, 10, 0, 10)
                                    rlTop.addView(tvDetail)
                                    findViewById<TextView>(R.id.tvEndaddr).isEnabled = false
                                    findViewById<TextView>(R.id.tvBottom).isEnabled = false
                                    findViewById<TextView>(R.id.tvCancelOrder).isEnabled = false
                                    addQiMark(statlatlng)
                                    viewModel!!.aMap.animateMapStatus(
                                        MapStatusUpdateFactory.newLatLng(
                                            LatLng(
                                                statlatlng.latitude + 0.008,
                                                statlatlng.longitude
                                            )
                                        )
                                    )
                                }
                                "1" -> {
                                    // Status 1 hides all actions and shows the dispatching
                                    // message; only the start marker is drawn.
                                    findViewById<TextView>(R.id.tvHint).visibility = View.GONE
                                    ivDh.visibility = View.GONE
                                    tvBottom.visibility = View.GONE
                                    tvCancelOrder.visibility = View.GONE
                                    ivPhone.visibility = View.GONE
                                    val tvDetail = TextView(this@OrderDetailActivity)
                                    tvDetail.text = "正在推送信息， 为您分配代驾司机..."
                                    tvDetail.gravity = Gravity.CENTER
                                    tvDetail.setPadding(0, 10, 0, 10)
                                    rlTop.addView(tvDetail)
                                    tvEndaddr.isEnabled = false
                                    tvBottom.isEnabled = false
                                    tvCancelOrder.isEnabled = false
                                    addQiMark(statlatlng)
                                    viewModel!!.aMap.animateMapStatus(
                                        MapStatusUpdateFactory.newLatLng(
                                            LatLng(
                                                statlatlng.latitude + 0.008,
                                                statlatlng.longitude
                                            )
                                        )
                                    )
                                }
                            }
                        } catch (e: org.json.JSONException) {
                            e.printStackTrace()
                        }
                    } else {
                        ToastUtil.showTopSnackBar(
                            this@OrderDetailActivity,
                            orderModel.info
                        )
                    }
                }

                override fun onError(
                    response: Response,
                    errorCode: Int,
                    e: java.lang.Exception
                ) {

                }

                override fun onResponse(response: Response?) {
                }
            })
    }

    var isBegin = false
    /**
     * Elapsed wait in seconds. setWaitTime seeds it and each tick of start() raises it by one.
     */
    var begin: Long = 0
    /**
     * daodaTime is treated as milliseconds on the clock of System.currentTimeMillis. With now at
     * 1,000,120,000 and daodaTime at 1,000,000,000, the seed is 120 seconds, and the first tick
     * shows 121.
     */
    fun setWaitTime(orderModel: OrderModel) {
        isBegin = true
        begin =
            (System.currentTimeMillis() - orderModel.dataObject.daodaTime.toLong()) / 1000
        start()
    }

    /**
     * Tick period of the wait timer in milliseconds.
     */
    val CHANGE_TIPS_TIMER_INTERVAL: Int = 1000
    /**
     * Bound to the main looper so a tick can write tvHint directly. onDestroy removes everything
     * queued on it.
     */
    private val mChangeTipsHandler: Handler = Handler(Looper.getMainLooper())
    internal var i = 1
    /**
     * The task posts itself again before each update, so it ticks every second and adds one second
     * to begin. It is removed when the activity is destroyed; each setWaitTime call starts another
     * chain, so refreshes in status 5 each add one more second per tick.
     */
    private fun start() {
        val task: Runnable = object : Runnable {
            override fun run() {
                mChangeTipsHandler.postDelayed(this, CHANGE_TIPS_TIMER_INTERVAL.toLong())
                begin++
                tvHint.text = "等待中，等待时长" + TimeUtil.getDate(begin.toInt())
            }
        }
        // post runs the first tick as soon as the main thread is free, not after one interval.
        mChangeTipsHandler.post(task)
    }

    /**
     * Sends cancelOrder with orderId and closes the screen on ret "1". Any other ret shows the
     * server's info text, or empty text when the model is null; failures and errors show nothing.
     */
    fun cancelOrder() {
        val paramsMap: java.util.HashMap<String, Any> =
            HashMap()
        paramsMap["cmd"] = "cancelOrder"
        paramsMap["orderid"] = orderId
        OkHttpHelper.getInstance()
            .post_json(this, Url.THE_SERVER_URL, paramsMap, object : BaseCallback<OrderModel>() {
                override fun onBeforeRequest(request: Request?) {
                }

                override fun onFailure(request: Request?, e: Exception?) {}

                override fun onSuccess(response: Response?, orderModel: OrderModel?) {

                    if (orderModel?.ret == "1") {
                        finish()
                    } else {
                        ToastUtil.showTopSnackBar(this@OrderDetailActivity, orderModel?.info ?: "")
                    }

                }

                override fun onError(
                    response: Response?,
                    errorCode: Int,
                    e: java.lang.Exception?
                ) {

                }

                override fun onResponse(response: Response?) {
                }
            })
    }

    //中途等待
    fun midwayWaiting() {
        // Reports the start of waiting for orderno. Success changes nothing on screen, and a ret
        // other than "1" shows the raw response body instead of a parsed message.
        val paramsMap: java.util.HashMap<String, Any> =
            HashMap()
        paramsMap["cmd"] = "midwayWaiting"
        paramsMap["orderno"] = orderno
        OkHttpHelper.getInstance()
            .post_json(this, Url.THE_SERVER_URL, paramsMap, object : BaseCallback<CreateOrderModel>() {
                override fun onBeforeRequest(request: Request) {
                }

                override fun onFailure(request: Request, e: Exception) {}

                override fun onSuccess(response: Response, cateModel: CreateOrderModel) {
                    if (cateModel.ret == "1") {

                    } else {
                        ToastUtil.showTopSnackBar(response.body()?.string())
                    }
                }

                override fun onError(
                    response: Response,
                    errorCode: Int,
                    e: java.lang.Exception
                ) {

                }

                override fun onResponse(response: Response?) {
                }
            })
    }

    /**
     * Reports the end of waiting for orderno. onClick sends it right after starting the kaishifuwu
     * chain, without waiting for that chain; success changes nothing on screen.
     */
    fun endWaiting() {
        val paramsMap: java.util.HashMap<String, Any> =
            HashMap()
        paramsMap["cmd"] = "endWaiting"
        paramsMap["orderno"] = orderno
        OkHttpHelper.getInstance()
            .post_json(this, Url.THE_SERVER_URL, paramsMap, object : BaseCallback<CreateOrderModel>() {
                override fun onBeforeRequest(request: Request) {
                }

                override fun onFailure(request: Request, e: Exception) {}

                override fun onSuccess(response: Response, cateModel: CreateOrderModel) {
                    if (cateModel.ret == "1") {

                    } else {
                        ToastUtil.showTopSnackBar(response.body()?.string())
                    }
                }

                override fun onError(
                    response: Response,
                    errorCode: Int,
                    e: java.lang.Exception
                ) {

                }

                override fun onResponse(response: Response?) {
                }
            })
    }

    //终点
    private var endNode: BNRoutePlanNode? = null
    /**
     * Navigation nodes built by the ivDhEnd click. They stay set between clicks, and
     * routePlanToNavi sends whichever of them are non-null.
     */
    private var startNode: BNRoutePlanNode? = null
    /**
     * Receives route-plan messages from routePlanToNavi on the main looper. Only
     * MSG_NAVI_ROUTE_PLAN_SUCCESS is handled: it opens NavigationSingleActivity with the shared
     * bundle field, and every other message is ignored.
     */
    val NaviHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            //1002：算路成功
            if (msg.what == IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_SUCCESS) {
                MyApplication.openActivity(this@OrderDetailActivity,NavigationSingleActivity::class.java,bundle)
                ToastUtil.showTopSnackBar(this@OrderDetailActivity,"算路成功准备进入导航")
            }
        }
    }

    /**
     * Builds the node list in start-then-end order, skipping nulls. It stops cruise mode if that
     * is running so guidance can start, then asks the route-plan manager to plan; the outcome
     * arrives in NaviHandler.
     */
    private fun routePlanToNavi(bundle: Bundle) {
        //算路节点
        val list: MutableList<BNRoutePlanNode> = ArrayList()

        //起点算路节点
        if (this.startNode != null) {
            list.add(this.startNode!!)
        }

        //终点算路节点
        if (this.endNode != null) {
            list.add(endNode!!)
        }

        var cruiserManager: IBNCruiserManager = BaiduNaviManagerFactory.getCruiserManager()

        //退出巡航模式（在巡航过程中启动了诱导，可以按照这种方式转诱导状态）
        if (cruiserManager.isCruiserStarted()) {
            BaiduNaviManagerFactory.getCruiserManager().stopCruise()
        }
        //启动诱导导航
        BaiduNaviManagerFactory.getRoutePlanManager().routePlanToNavi(
            list, 1, bundle, NaviHandler
        )
    }

    /**
     * Bundle shared by routePlanToNavi and NaviHandler; nothing in this class puts values into it.
     */
    val bundle = Bundle()
    /**
     * Set by initBike and read by routePlanWithBikeParam, which runs only after the engine has
     * reported success.
     */
    var mNaviHelper: BikeNavigateHelper? = null
    var mBikeParams: BikeNaviLaunchParam? = null
    /**
     * Plans a bike route from the shared StaticUtil position to the given point. The parameters
     * are stored before the engine starts because the success callback reads them; a failed start
     * only writes a log line.
     */
    fun initBike(mEndLat: Double, mEndLon: Double) {
        val stPt: LatLng = LatLng(
            StaticUtil.lat,
            StaticUtil.lon
        )
        val endPt: LatLng =
            LatLng(mEndLat, mEndLon)
        mBikeParams = BikeNaviLaunchParam().stPt(stPt).endPt(endPt).vehicle(0)
        mNaviHelper = BikeNavigateHelper.getInstance()
        mNaviHelper!!.initNaviEngine(this, object : IBEngineInitListener {
            override fun engineInitSuccess() {
                Log.e("initBike", "引擎初始化成功")
                routePlanWithBikeParam()
            }

            override fun engineInitFail() {
                Log.e("initBike", "引擎初始化失败")
            }

        })
    }

    /**
     * 发起算路
     */
    private fun routePlanWithBikeParam() {
        // Called only from engineInitSuccess, after both fields are set. Success opens
        // BNaviGuideActivity; the start and failure callbacks do nothing.
        mNaviHelper!!.routePlanWithParams(mBikeParams, object : IBRoutePlanListener {
            override fun onRoutePlanStart() {}
            override fun onRoutePlanSuccess() {
                MyApplication.openActivity(
                    viewModel!!.getActivity(),
                    BNaviGuideActivity::class.java
                )
            }

            override fun onRoutePlanFail(p0: BikeRoutePlanError?) {

            }
        })
    }

    /**
     * Dispatches on view id. For tvBottom the current label picks the step: 已到达起点 reports arrival
     * and the start of waiting, and any other label starts service. A reserved order gets extra
     * dialogs before the arrival step.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvBottom -> {
                // A reserved order passes two confirmations, the reserved-order prompt and then
                // the start-charging notice, before the same steps as the plain arrival branch
                // run. The return keeps the plain branch from running at once.
                if (isYuYue && tvBottom.text.toString() == "已到达起点") {
                    ToUploadSkmPopDialog.Builder(this@OrderDetailActivity)
                        .setContent("该订单为预约订单，是否确认到达起点")
                        .setConfirm("确认")
                        .setOnConfirmClickListener(object :
                            ToUploadSkmPopDialog.OnConfirmClickListener {
                            override fun onConfirm() {
                                NormalDialog(
                                    this@OrderDetailActivity,
                                    "温馨提示",
                                    "设置起步价要开始收费了，请确认代驾司机已经接到客户，是否现在开始服务？",
                                    "确定",
                                    "取消",
                                    true
                                )
                                    .setOnButtonClickListener(object :
                                        NormalDialog.OnButtonClick {
                                        override fun OnLeftClick() {
                                        }

                                        // Only this button acts; OnLeftClick does nothing.
                                        override fun OnRightClick() {
                                            midwayWaiting()
                                            viewModel!!.dengdaiShangche(orderId)
                                                .bindLifeCycle(this@OrderDetailActivity)
                                                .subscribe(Consumer<String> {
                                                    tvHint.text = "等待中，等待时长"
                                                    tvBottom.text = "开始行驶"
                                                }, Consumer<Throwable> { e -> toastFailure(e) })

                                            ivDh.visibility = View.GONE
                                            // Same end-point handling as the plain arrival branch
                                            // below.
                                            if (endLatlng != null) {
                                                ivDhEnd.visibility = View.VISIBLE
                                                val startNode: PlanNode =
                                                    PlanNode .withLocation(LatLng(StaticUtil.lat, StaticUtil.lon))
                                                val endNode: PlanNode =
                                                    PlanNode .withLocation(endLatlng)
                                                mSearch.drivingSearch(
                                                    DrivingRoutePlanOption()
                                                        .from(startNode)
                                                        .to(endNode)
                                                )
                                            }
                                        }

                                    })
                                    .show()
                            }
                        })
                        .create()
                        .showAtLocation(mRootView, Gravity.CENTER, 0, 200)
                    return
                }
                if (tvBottom.text.toString() == "已到达起点") {
                    // midwayWaiting and dengdaiShangche are sent together and do not wait for each
                    // other. When dengdaiShangche succeeds, the hint and the label switch to
                    // waiting and 开始行驶, so the next click takes the start-service branch.
                    midwayWaiting()
                    viewModel!!.dengdaiShangche(orderId).bindLifeCycle(this@OrderDetailActivity)
                        .subscribe(Consumer<String> {
                            tvHint.text = "等待中，等待时长"
                            tvBottom.text = "开始行驶"
                        }, Consumer<Throwable> { e -> toastFailure(e) })

                    // Bike navigation to the pickup is hidden. With a known end point, car
                    // navigation is offered and a driving route from the StaticUtil position is
                    // requested; the listener set in init draws the result.
                    ivDh.visibility = View.GONE
                    if (endLatlng != null) {
                        ivDhEnd.visibility = View.VISIBLE
                        val startNode: PlanNode =
                            PlanNode .withLocation(LatLng(StaticUtil.lat, StaticUtil.lon))
                        val endNode: PlanNode =
                            PlanNode .withLocation(endLatlng)
                        mSearch.drivingSearch(
                            DrivingRoutePlanOption()
                                .from(startNode)
                                .to(endNode)
                        )
                    }
                } else {
                    // goBack needs the started order (comeOrder) and its pricing rule
                    // (getRuleDetails), loaded after kaishifuwu has returned the order number.
                    viewModel!!.kaishifuwu(orderId)
                        .bindLifeCycle(this@OrderDetailActivity)
                        .subscribe(Consumer<String> {
                            viewModel!!.comeOrder().bindLifeCycle(this@OrderDetailActivity).subscribe(Consumer<String> {
                                viewModel!!.getRuleDetails(viewModel!!.cateModel.mbid).bindLifeCycle(this@OrderDetailActivity)
                                    .subscribe(Consumer<String> { goBack() }, Consumer<Throwable> { e -> toastFailure(e) })
                            }, Consumer<Throwable> { e -> toastFailure(e) })
                        }, Consumer<Throwable> { e -> toastFailure(e) })
                    // Sent immediately, not after the chain above completes.
                    endWaiting()
                }
            }
            R.id.ivPhone -> {
                // Request code 0 is what onRequestPermissionsResult matches to place the call
                // after a grant. When the check returns true, the call starts now.
                if (PermissionUtil.TellPermissionAlbum(this@OrderDetailActivity, 0)) {
                    StaticUtil.CallPhone(this@OrderDetailActivity, phone)
                }
            }
            R.id.tvCancelOrder -> {
                // Cancellation runs only from OnRightClick; OnLeftClick does nothing.
                NormalDialog(
                    this@OrderDetailActivity,
                    "温馨提示",
                    "确定要取消订单吗？", "确定", "取消", true
                )
                    .setOnButtonClickListener(object : NormalDialog.OnButtonClick {
                        override fun OnLeftClick() {

                        }

                        override fun OnRightClick() {
                            cancelOrder()
                        }

                    })
                    .show()
            }
            R.id.ivDhEnd -> {
                // Two separate checks: a destination label that is empty after trimming, and a
                // missing endLatlng. Each stops with its own message.
                val address = tvEndaddr.text.toString()
                if (StringUtil.isEmpty(address.trim())) {
                    ToastUtil.showTopSnackBar(this@OrderDetailActivity, "暂未设置目的地")
                    return
                }
                if (endLatlng == null) {
                    ToastUtil.showTopSnackBar(this@OrderDetailActivity, "请选择目的地")
                    return
                }
                // The start node is always the shared current position. The end node is replaced
                // only while the label reads 开始行驶; otherwise the earlier endNode is kept, which is
                // null before the first such click and is then left out of the list.
                startNode = BNRoutePlanNode.Builder()
                    .latitude(StaticUtil.lat)
                    .longitude(StaticUtil.lon)
                    .name("")
                    .description("")
                    .build()
                if (tvBottom.text.toString() == "开始行驶" && endLatlng != null) {
                    endNode = BNRoutePlanNode.Builder()
                        .latitude(endLatlng!!.latitude)
                        .longitude(endLatlng!!.longitude)
                        .name("")
                        .description("")
                        .build()
                }
                // The result arrives later in NaviHandler; the snackbar only says that calculation
                // has begun.
                routePlanToNavi(bundle)
                ToastUtil.showTopSnackBar(this@OrderDetailActivity, "正在计算道路")
            }
            R.id.ivDh -> {
                // Bike navigation to the order's start point, which needs statlatlng from a
                // successful detail load.
                initBike(statlatlng.latitude, statlatlng.longitude)
            }
        }
    }

    /**
     * Runs from the getRuleDetails success at the end of the start-service chain. It packs the
     * start and end points (both "lat,lng" strings from mainModel) and the order models into a
     * bundle and records the start time. It then opens the in-service screen chosen by
     * StaticUtil.style, may speak the fare, and finishes this screen.
     */
    fun goBack() {
        val model = viewModel?.model
        val cateModel = viewModel?.cateModel
        val endAddr = viewModel!!.mainModel?.dataObject?.endjwd
        val bundle = Bundle()

        // endlatlng is put only when endjwd is non-empty, so the bundle may lack it.
        if (!StringUtil.isEmpty(endAddr)) {
            val endLatlng = LatLng(
                endAddr!!.split(",")[0].toDouble(),
                endAddr.split(",")[1].toDouble()
            )
            bundle.putParcelable("endlatlng", endLatlng)
        }
        val createjwd = viewModel!!.mainModel?.dataObject?.createjwd
        if (!TextUtils.isEmpty(createjwd)) {
            val startLatlng = LatLng(
                createjwd!!.split(",")[0].toDouble(),
                createjwd.split(",")[1].toDouble()
            )
            bundle.putParcelable("startlatlng", startLatlng)
            DoubleCalculationUtil.mTokm(
                MapUtil.getDistance(
                    LatLng(StaticUtil.lat, StaticUtil.lon),
                    startLatlng
                )
            )
        }

        bundle.putSerializable("creaModel", cateModel)
        bundle.putSerializable("model", model)
        bundle.putString("phone", cateModel?.cphone)
        // Must be set before startVideo, which parses this value to pick the time-of-day price
        // band.
        StaticUtil.creatOrderTime = GetDateTimeUtil.getHm()
        // Style "D" opens ServiceIngActivity; every other value opens ServiceIngLandActivity.
        if (StaticUtil.style == "D") {
            MyApplication.openActivity(
                this,
                ServiceIngActivity::class.java,
                bundle
            )
        } else {
            MyApplication.openActivity(
                this,
                ServiceIngLandActivity::class.java,
                bundle
            )
        }

        StaticUtil.endCountService = 1
        // The fare is spoken only when the orderRemind preference is on; it defaults to off.
        if (SharePrefUtil.getBoolean(
                this,
                "orderRemind",
                false
            )
        ) {
            startVideo()
        }
        finish()
    }

    //语音播放收费标准
    fun startVideo() {
        // Needs viewModel.model, which the getRuleDetails step before goBack has loaded. It finds
        // the price band for the current time, then speaks a generated fare summary or the custom
        // text, depending on preferences.
        if (mTts == null) {
            return
        }
        // Colons are removed and the rest is read as an hhmm number, so a value such as "22:15"
        // becomes 2215.
        val startTime = StaticUtil.creatOrderTime.replace(":", "").toInt()
        var creatPrice = 0.0
        var creatKm = 0.0
        var creatCarryPrice = 0.0
        var creatCarryKm = 0.0
        // Bands are tried in list order and the first match wins. Band times have 时 and 分 removed,
        // so "22时00分" becomes 2200. If no band matches, all four values stay 0.0.
        for (timeAndPriceListModel in viewModel!!.model!!.dataObject.timeAndPriceList) {
            val formattedStartTime =
                timeAndPriceListModel.starttime.replace("时", "").replace("分", "").toInt();
            val formattedEndTime =
                timeAndPriceListModel.endtime.replace("时", "").replace("分", "").toInt()
            // A start equal to its end counts as a whole-day band and matches at once.
            if (formattedEndTime == formattedStartTime) {
                creatPrice = timeAndPriceListModel.price.toDouble()
                creatKm = timeAndPriceListModel.qibu.toDouble()
                creatCarryPrice = timeAndPriceListModel.pullqibu.toDouble()
                creatCarryKm = timeAndPriceListModel.kilometre.toDouble()
                break
            } else if (formattedEndTime < formattedStartTime) {
                if (formattedStartTime <= startTime && 2400 >= startTime) {
                    creatPrice = timeAndPriceListModel.price.toDouble()
                    creatKm = timeAndPriceListModel.qibu.toDouble()
                    creatCarryPrice = timeAndPriceListModel.pullqibu.toDouble()
                    creatCarryKm = timeAndPriceListModel.kilometre.toDouble()
                    break
                } else if (0 <= startTime && formattedEndTime >= startTime) {
                    creatPrice = timeAndPriceListModel.price.toDouble()
                    creatKm = timeAndPriceListModel.qibu.toDouble()
                    creatCarryPrice = timeAndPriceListModel.pullqibu.toDouble()
                    creatCarryKm = timeAndPriceListModel.kilometre.toDouble()
                    break
                }
            }
            // Same-day band, inclusive at both ends: a 0600 to 2200 band matches 600, 1200 and
            // 2200.
            if (formattedStartTime <= startTime && formattedEndTime >= startTime) {
                creatPrice = timeAndPriceListModel.price.toDouble()
                creatKm = timeAndPriceListModel.qibu.toDouble()
                creatCarryPrice = timeAndPriceListModel.pullqibu.toDouble()
                creatCarryKm = timeAndPriceListModel.kilometre.toDouble()
                break
            }
        }
        //读取开始行程的语音播报设置
        isNormalStartPlay = SharePrefUtil.getBoolean(this, "normalStartOrderRemind", false);
        isCustomStartPlay = SharePrefUtil.getBoolean(this, "customStartOrderRemind", false);
        mCustomStartContent = SharePrefUtil.getString(this, "customStartOrderRemindContent", "");
        // The normal announcement wins when both switches are on. Prices and the overtime fee are
        // multiplied by StaticUtil.premium through BigDecimalUtil.mul, while distances and minutes
        // are spoken as stored.
        if (isNormalStartPlay) {
            start(
                "行程开始，当前起步价" + BigDecimalUtil.mul(
                    creatPrice,
                    StaticUtil.premium.toDouble()
                ) + "元，含" + creatKm + "公里，超出后每" + creatCarryKm + "公里"
                        + BigDecimalUtil.mul(creatCarryPrice, StaticUtil.premium.toDouble())
                    .toString() + "元。免费等待" + viewModel!!.model!!.dataObject.waittime + "分钟，"
                        + "超出后每" + viewModel!!.model!!.dataObject.timeouttime.toString() + "分钟" + BigDecimalUtil.mul(
                    viewModel!!.model!!.dataObject.timeout.toDouble(),
                    StaticUtil.premium.toDouble()
                ).toString() + "元。请系好安全带，祝您行程愉快！"
            )
        } else if (isCustomStartPlay) {
            start(mCustomStartContent)
        }
    }

    /**
     * Applies the synthesizer settings, then speaks. Every listener callback is empty, and mTts
     * must already have been checked, as startVideo does.
     */
    fun start(text: String) {
        setParam()
        mTts!!.startSpeaking(text, object : SynthesizerListener {
            override fun onSpeakBegin() {
            }

            override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) {
            }

            override fun onSpeakPaused() {
            }

            override fun onSpeakResumed() {
            }

            override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
            }

            override fun onCompleted(error: SpeechError?) {
            }

            override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
            }
        })
    }

    /**
     * The "params" call with null clears earlier parameters, so it has to stay ahead of the
     * settings that follow. Audio is saved as a wav file under the external storage root.
     */
    fun setParam() {
        if (mTts == null) {
            return
        }
        mTts!!.setParameter("params", null)
        //设置使用云端引擎
        mTts!!.setParameter("engine_type", "cloud")
        //设置发音人
        mTts!!.setParameter("voice_name", "xiaoyan")
        // 设置播放合成音频打断音乐播放
        mTts!!.setParameter("request_audio_focus", "true")
        // 设置音频保存格式与路径
        mTts!!.setParameter("audio_format", "wav")
        mTts!!.setParameter(
            "tts_audio_path",
            Environment.getExternalStorageDirectory().absolutePath + "/msc/tts.wav"
        )
    }

    /**
     * Adds a new start marker on each call. aMap.clear() in onGetLocation is what removes the
     * earlier ones, and the same holds for the two marker helpers below.
     */
    fun addQiMark(latLng: LatLng) {
        val option: MarkerOptions = MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_qidian))
        viewModel!!.aMap.addOverlay(option)
    }

    /**
     * End-point marker, drawn by statuses 5 and 6 when an end point is known.
     */
    fun addZhongMark(latLng: LatLng) {
        val option: MarkerOptions = MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_zhongdian))
        viewModel!!.aMap.addOverlay(option)
    }

    /**
     * Current-position marker, added in the same add-only way.
     */
    fun addCurrentMark(latLng: LatLng) {
        val option: MarkerOptions = MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_current))
        viewModel!!.aMap.addOverlay(option)
    }

    /**
     * Draws only the first biking route line. A null result, a null line list or an empty list
     * draws nothing.
     */
    fun addOverlay() {
        if (null == bikingRouteResult) {
            return
        }
        if (null == bikingRouteResult!!.getRouteLines()) {
            return
        }
        val mMapUtils = viewModel!!.aMap

        val mBaiduMapUtil: BikingRouteOverlay = BikingRouteOverlay(mMapUtils)

        if (bikingRouteResult!!.getRouteLines().size > 0) {
            mBaiduMapUtil.setData(bikingRouteResult!!.getRouteLines().get(0))
            mBaiduMapUtil.addToMap()
        }
    }

    /**
     * Draws the first driving route line; a null or empty line list draws nothing.
     */
    fun addDrivingOverlay() {
        if (null == drivingRouteResult!!.getRouteLines()) {
            return
        }
        val mMapUtils = viewModel!!.aMap

        val mBaiduMapUtil: DrivingRouteOverlay = DrivingRouteOverlay(mMapUtils)

        if (drivingRouteResult!!.getRouteLines().size > 0) {
            mBaiduMapUtil.setData(drivingRouteResult!!.getRouteLines().get(0))
            mBaiduMapUtil.addToMap()
        }
    }

    /**
     * Request code 0 is the one the phone button passes. A grant places the call, while a denial
     * or an empty result asks the user to enable the phone permission.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            0 -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        StaticUtil.CallPhone(this, phone)
                    } else {
                        ToastUtil.showTopSnackBar(this@OrderDetailActivity, "请开启电话权限")
                    }
                } else {
                    ToastUtil.showTopSnackBar(this@OrderDetailActivity, "请开启电话权限")
                }
                return
            }
        }
    }

    /**
     * Runs on the main thread for each BDLocation posted on EventBus. Each event adds 5 to times,
     * and recentring at zoom 18 begins once it passes 15; counting from 0, that is the fourth
     * event (5, 10, 15, 20) and every one after it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetLocation(location: BDLocation) {
        viewModel!!.times = viewModel!!.times + 5
        if (viewModel!!.times > 15) {
            val mMapStatus: MapStatus = MapStatus.Builder()
                .target(LatLng(location.getLatitude(), location.getLongitude()))
                .zoom(18f)
                .build()
            viewModel!!.aMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus))
        }
        // Stored for the next detail request, latitude first, in the same order used to parse the
        // server's coordinates.
        nowjwd = location.getLatitude().toString() + "," + location.getLongitude().toString()
        // Clearing removes every marker and route overlay. The routes are redrawn below, and the
        // markers return through getOrderDetail unless isCancle has stopped the reloads.
        viewModel!!.aMap.clear()
        val locData: MyLocationData = MyLocationData.Builder()
            .accuracy(location.getRadius()) // 此处设置开发者获取到的方向信息，顺时针0-360
            .direction(location.getDirection()).latitude(location.getLatitude())
            .longitude(location.getLongitude()).build()

        Log.e(
            "location", location.address?.address ?: ""
        )

        viewModel!!.aMap.setMyLocationData(locData)
        // The label picks which stored route is redrawn: the biking route while arrival is
        // pending, the driving route once the trip can start.
        if (bikingRouteResult != null) {
            if (tvBottom.text.toString() == "已到达起点") {
                addOverlay()
            }
        }
        if (drivingRouteResult != null) {
            if (tvBottom.text.toString() == "开始行驶") {
                addDrivingOverlay()
            }
        }
        // Polling: each position update reloads the order with the new nowjwd until a status sets
        // isCancle.
        if (!isCancle)
            getOrderDetail(orderId);

    }

    /**
     * Removes every queued wait-timer tick so none touches views after destruction, and drops the
     * EventBus subscription taken in init.
     */
    override fun onDestroy() {
        super.onDestroy()
        mChangeTipsHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    /**
     * The first back press sends the task to the background instead of closing the screen. The
     * volume keys change the music stream and show the system slider. Returning true for every key
     * keeps all keys from reaching the default handling.
     */
    override fun onKeyDown(keycode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == keycode && event.repeatCount == 0) {
            moveTaskToBack(true)
        }
        val audio = this.getSystemService(AUDIO_SERVICE) as AudioManager
        when (keycode) {
            KeyEvent.KEYCODE_VOLUME_UP -> audio.adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_RAISE,
                AudioManager.FLAG_SHOW_UI
            );
            KeyEvent.KEYCODE_VOLUME_DOWN -> audio.adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_LOWER,
                AudioManager.FLAG_SHOW_UI
            );
        }
        return true
    }

    /**
     * 文字从 separator 之后的部分改用 color 颜色显示（如“车辆星级    4”中的星级值）
     */
    private fun setTextColor(context: Context, text: String, separator: String, color: Int): CharSequence {
        val spannable = SpannableString(text)
        // indexOf finds the first separator. In "车辆星级    4" it is at 4, so the span runs from 8 to
        // the end and colours only "4"; with no separator nothing is coloured.
        val start = text.indexOf(separator)
        if (start >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, color)),
                start + separator.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
}
