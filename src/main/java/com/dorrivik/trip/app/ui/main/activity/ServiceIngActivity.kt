package com.dorrivik.trip.app.ui.main.activity

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.baidu.location.BDLocation
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.route.BikingRoutePlanOption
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
import com.baidu.navisdk.adapter.IBNRoutePlanManager
import com.google.gson.Gson
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SynthesizerListener
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.base.BaseModel
import com.dorrivik.trip.app.event.PayEvent
import com.dorrivik.trip.app.http.BaseCallback
import com.dorrivik.trip.app.http.OkHttpHelper
import com.dorrivik.trip.app.http.Url
import com.dorrivik.trip.app.overlay.BikingRouteOverlay
import com.dorrivik.trip.app.overlay.DrivingRouteOverlay
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.service.GaoDeLocationService
import com.dorrivik.trip.app.ui.dialog.CustomDialog
import com.dorrivik.trip.app.ui.dialog.FkmDialog
import com.dorrivik.trip.app.ui.dialog.PayDialog
import com.dorrivik.trip.app.ui.dialog.QRCodeDialog
import com.dorrivik.trip.app.ui.dialog.ToUploadSkmPopDialog
import com.dorrivik.trip.app.ui.main.model.LocationModel
import com.dorrivik.trip.app.ui.main.viewmodel.ServiceIngViewModel
import com.dorrivik.trip.app.ui.mine.activity.UpLoadSkmActivity
import com.dorrivik.trip.app.util.SharePrefUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.StringUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.app.util.abLog
import com.dorrivik.trip.databinding.ActivityServiceingBinding

import io.reactivex.functions.Consumer

import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 服务中
 */
class ServiceIngActivity : BaseActivity<ActivityServiceingBinding, ServiceIngViewModel>(), View.OnClickListener, PayDialog.PayCallBack {
    /**
     * Set whenever PayDialog reports a payment choice; onResume restarts payment polling only
     * while this is true and isPayed is false.
     */
    var isStartPay = false
    var isPayed = false

    /**
     * Built by the navigation click from the view model's start and end points and read by
     * routePlanToNavi; a node that is still null is left out of the planning list.
     */
    private var startNode: BNRoutePlanNode? = null
    private var endNode: BNRoutePlanNode? = null

    /**
     * Last fix received in onGetLocation; getOrderDetail adds its coordinates as nowjwd only once
     * it is set.
     */
    var currentLocation: BDLocation? = null

    /**
     * Stored by the route search listener so that onGetLocation can redraw the route after each
     * map clear.
     */
    var drivingRouteResult: DrivingRouteResult? = null

    /**
     * bikeRoutePlan only searches while this is null; addBikeOverlay dereferences it, so it must
     * be set before that call.
     */
    var bikingRouteResult: BikingRouteResult? = null

    /**
     * Loaded in init from the "orderRemind" preference, false when the key is absent.
     */
    var isPlay = false

    /**
     * Created in init; start returns without speaking while it is null.
     */
    var mTts: SpeechSynthesizer? = null

    override fun getBaseViewModel(): ServiceIngViewModel {
        return ServiceIngViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_serviceing
    }

    /**
     * The order matters: EventBus is registered first so location events can arrive, and the
     * binding and view model are connected before the view model's init and receiver registration.
     * The closing route search reads endLatlng and statlatlng, which therefore must already be
     * set. mSearch is initialised together with the instance, so it exists by the time its
     * listener is set here.
     */
    override fun init() {
        EventBus.getDefault().register(this)
        var mTvTitle: TextView = findViewById(R.id.tv_title);
        mTvTitle.setText("服务中")
        val mViewModel: ServiceIngViewModel? = getViewModel()
        if (mViewModel != null) {
            mViewModel.bind = getBinding()
            getBinding().setViewmodel(mViewModel)
            mViewModel.init()
            mViewModel.registerBroadcastReceiver()
        }
        // Local flag captured by the touch listener below: it turns true on the first move and is
        // reset when the finger lifts or the gesture is cancelled.
        var mChanged = false

        // Lets the slide handle open the drawer. A press in the left half of the screen stops the
        // parent from intercepting, and each move sets the drawer's left edge size to the finger's
        // x. For example, on a 1080-pixel-wide screen maxWidth is 540, so a press at x=300 blocks
        // interception and a press at x=700 allows it. Returning false leaves the event unconsumed
        // by this listener.
        findViewById<ImageView>(R.id.ic_sild).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                //将屏幕可移动的最大值设置为屏幕宽度的一半
                val maxWidth = resources.displayMetrics.widthPixels / 2
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val x = event.x.toInt()
                        //如果手指落点在抽屉可移动范围内，则请求父控件不要拦截touch事件，让drawerlayout来接管
                        v.parent.requestDisallowInterceptTouchEvent(x <= maxWidth)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val x = event.x.toInt()
                        //手指在屏幕上移动的同时，将drawerlayout的拖拉起始位置设置到当前手指落点的位置
                        binding.drawerLayout.setDrawerLeftEdgeSize(binding, this@ServiceIngActivity, x)
                        if (!mChanged) {
                            mChanged = true
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        //如果手指抬起来了，则通知父控件，可以拦截手指事件了
                        mChanged = false
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                return false
            }
        })

        // The toolbar back arrow is hidden. The hardware back key is handled in onKeyDown, which
        // sends the task to the background.
        findViewById<ImageView>(R.id.iv_back).setVisibility(View.GONE)
        findViewById<ImageView>(R.id.tv_navigation).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_endAdd).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_stop).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_callPhone).setOnClickListener(this)
        findViewById<TextView>(R.id.distance).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_gongli).setOnClickListener(this)
        findViewById<TextView>(R.id.textView3).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTimeAdd).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTimeReduce).setOnClickListener(this)
        findViewById<TextView>(R.id.tvChangeEnd).setOnClickListener(this)
        // The tv_stop label mirrors StaticUtil.endCountService: 1 shows the "start midway wait"
        // state and any other value shows the waiting state. onResume repeats the same check and
        // the click handler toggles it.
        if (StaticUtil.endCountService == 1) {
            findViewById<TextView>(R.id.tv_stop).setText("中途等待")
            findViewById<TextView>(R.id.tv_stop).setBackgroundResource(R.drawable.bg_rect_main_3dp)
        } else {
            findViewById<TextView>(R.id.tv_stop).setBackgroundResource(R.drawable.bg_orange3)
            findViewById<TextView>(R.id.tv_stop).setText("等待中")
        }
        // The init listener is empty; the speaking parameters are applied by setParam on every
        // call to start instead.
        mTts = SpeechSynthesizer.createSynthesizer(this, InitListener {
        })
        isPlay = SharePrefUtil.getBoolean(this, "orderRemind", false)

        // Only driving results are acted on; walking, transit, mass-transit, indoor and biking
        // results are received and ignored.
        mSearch.setOnGetRoutePlanResultListener(object : OnGetRoutePlanResultListener {
            override fun onGetWalkingRouteResult(walkingRouteResult: WalkingRouteResult?) {

            }

            override fun onGetTransitRouteResult(transitRouteResult: TransitRouteResult?) {
            }

            override fun onGetMassTransitRouteResult(massTransitRouteResult: MassTransitRouteResult?) {

            }

            // The result is stored before it is drawn, so later location updates, which clear the
            // map, can draw it again.
            override fun onGetDrivingRouteResult(result: DrivingRouteResult?) {
                drivingRouteResult = result
                addOverlay()
            }

            override fun onGetIndoorRouteResult(indoorRouteResult: IndoorRouteResult?) {
            }

            override fun onGetBikingRouteResult(bikingRouteResult: BikingRouteResult?) {
            }

        })

        // A route is requested at start only when an end point already exists. The search runs
        // asynchronously and its result reaches onGetDrivingRouteResult above.
        if (viewModel!!.endLatlng != null) {
            val from = PlanNode.withLocation(viewModel!!.statlatlng)
            val to = PlanNode.withLocation(viewModel!!.endLatlng)

            // 发起路线规划搜索示例
            mSearch.drivingSearch((DrivingRoutePlanOption())
                    .from(from)
                    .to(to))
        }
    }

    /**
     * Draws only the first biking route line on the view model's map; when the result has no
     * lines, nothing is added.
     */
    fun addBikeOverlay() {
        var overlay: BikingRouteOverlay = BikingRouteOverlay(viewModel!!.aMap)
        if (bikingRouteResult!!.getRouteLines().size > 0) {
            overlay.setData(bikingRouteResult!!.getRouteLines().get(0))
            overlay.addToMap()
        }
    }

    /**
     * Plans a biking route from the device position in StaticUtil.lat/lon to the view model's
     * statlatlng. It returns early when statlatlng is null and sends a search only while no biking
     * result is held.
     */
    fun bikeRoutePlan() {
        val stPt = LatLng(StaticUtil.lat, StaticUtil.lon)

        if (viewModel?.statlatlng == null) {
            return
        }
        val edPt: LatLng? = viewModel?.statlatlng
        val param = BikeNaviLaunchParam().stPt(stPt).endPt(edPt).vehicle(0)

        val startNode: PlanNode = PlanNode.withLocation(stPt)
        val endNode: PlanNode = PlanNode.withLocation(edPt)

        // 发起路线规划搜索示例
        if (bikingRouteResult == null) {
            mSearch.bikingSearch((BikingRoutePlanOption())
                    .from(startNode)
                    .to(endNode));
        }

    }

    /**
     * One search instance is shared by init, bikeRoutePlan and onActivityResult; the listener set
     * in init receives every driving result it produces.
     */
    var mSearch = RoutePlanSearch.newInstance()
    var isFirst = true
    /**
     * Draws the first driving route line and returns when the result has no route list. It does
     * not clear the map itself; onGetLocation and onActivityResult clear it before the drawing
     * happens.
     */
    fun addOverlay() {
        if (drivingRouteResult!!.getRouteLines() == null) {
            return
        }

        var overlay: DrivingRouteOverlay = DrivingRouteOverlay(viewModel!!.aMap)
        if (drivingRouteResult!!.getRouteLines().size > 0) {
            overlay.setData(drivingRouteResult!!.getRouteLines().get(0))
            overlay.addToMap()
        }
    }

    /**
     * Each location event rebuilds the location dot from radius, direction, latitude and
     * longitude, centres the camera on it at zoom 18, and removes all overlays. It then saves the
     * position, redraws any held driving route and, in navigation mode, reports progress. Because
     * clear() runs on every fix, overlays survive only if something draws them again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetLocation(location: BDLocation) {
        var locData: MyLocationData? = MyLocationData.Builder().accuracy(location.getRadius())
                .direction(location.getDirection()).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build()
        // A missing address is logged as an empty string rather than failing.
        Log.e("location", location.getAddress()?.address ?: "")
        currentLocation = location
        viewModel!!.aMap!!.setMyLocationData(locData)
        var ms: MapStatus? = MapStatus.Builder().target(LatLng(location.getLatitude(), location.getLongitude())).zoom(18f).build()
        viewModel!!.aMap!!.setMapStatus(MapStatusUpdateFactory.newMapStatus(ms))
        viewModel!!.aMap!!.clear()

        // Stored as "lat,lon"; for example, latitude 30.5 and longitude 114.3 are saved as
        // "30.5,114.3".
        SharePrefUtil.saveString(this, "statlatlng", currentLocation!!.latitude.toString() + "," + currentLocation!!.longitude.toString())

        if (drivingRouteResult != null) {
            addOverlay()
        }

        // While StaticUtil.isNavigation is 1, every fix posts the fare, distance and waiting
        // figures together with the position. This requires ruleModel to be loaded.
        if (StaticUtil.isNavigation == 1) {
            getOrderDetail(viewModel!!.ruleModel!!.dataObject.orderId)
        }
    }

    /**
     * Adds a marker with the current-location icon on top of whatever the map already shows; the
     * next location event's clear() removes it.
     */
    fun addCurrentMark(latLng: LatLng) {
        val option: MarkerOptions = MarkerOptions()
        option.position(latLng)
        option.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_current))
        viewModel!!.aMap!!.addOverlay(option)
    }

    /**
     * Speaks the text through the synthesizer. setParam runs first because it resets the
     * parameters before applying them, and every listener callback is left empty.
     */
    fun start(text: String) {
        if (mTts == null) {
            return
        }
        setParam()
        mTts!!.startSpeaking(text, object : SynthesizerListener {
            override fun onSpeakBegin() {
            }

            override fun onSpeakPaused() {
            }

            override fun onSpeakResumed() {
            }

            override fun onCompleted(error: SpeechError?) {
            }

            override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
            }

            override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) {
            }

            override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {

            }

        })
    }

    /**
     * Resetting PARAMS to null first drops anything set earlier, so each call starts from the same
     * settings. It then selects the cloud engine and a fixed voice, requests audio focus, and
     * saves the synthesized audio as a wav file under the external storage directory.
     */
    fun setParam() {
        // 清空参数
        mTts!!.setParameter(SpeechConstant.PARAMS, null)
        // 根据合成引擎设置相应参数
        mTts!!.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD)
        // 设置在线合成发音人
        mTts!!.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan")

        // 设置播放合成音频打断音乐播放
        mTts!!.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true")

        // 设置音频保存格式和保存路径
        mTts!!.setParameter(SpeechConstant.AUDIO_FORMAT, "wav")
        mTts!!.setParameter(SpeechConstant.TTS_AUDIO_PATH, Environment.getExternalStorageDirectory().absolutePath + "/msc/tts.wav")
    }

    /**
     * Shared bundle: the navigation click fills it, passes it to route planning, and naviHandler
     * later hands the same instance to NavigationActivity. Because it is reused, each click
     * overwrites the keys set by the one before.
     */
    val bundle = Bundle()

    @Suppress("DEPRECATION")
    val naviHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_SUCCESS -> {
                    //成功算路，传入bundle参数，跳转导航页
                    ToastUtil.showTopSnackBar(this@ServiceIngActivity, "算路成功准备进入导航")
                }
                IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_TO_NAVI -> {
                    MyApplication.openActivity(this@ServiceIngActivity, NavigationActivity::class.java, bundle)
                }
            }
        }
    }


    /**
     *
     * 发起路径规划搜索示例
     */
    private fun routePlanToNavi(bundle: Bundle?) {
        // Nodes are added start first, then end, and a null node is skipped, so the list can hold
        // zero, one or two entries.
        val list: MutableList<BNRoutePlanNode> = ArrayList()
        if (startNode != null) {
            list.add(startNode!!)
        }
        if (endNode != null) {
            list.add(endNode!!)
        }
        // A running cruise is stopped before the route plan is requested.
        if (BaiduNaviManagerFactory.getCruiserManager().isCruiserStarted) {
            BaiduNaviManagerFactory.getCruiserManager().stopCruise()
        }
        BaiduNaviManagerFactory.getRoutePlanManager().routePlanToNavi(
                list,
                1, // 算路偏好
                bundle,
                naviHandler
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The call starts only when the view model has a phone number; otherwise the tap does
            // nothing.
            R.id.iv_callPhone -> {
                val phone = viewModel?.phone
                if (phone != null) {
                    abLog.e("手机号", phone)
                    StaticUtil.CallPhone(this, phone)
                }
            }

            // Navigation needs both a non-blank destination text and an endLatlng, and each
            // missing one produces its own message. It then fills the bundle with the start point,
            // end point and ruleModel, builds unnamed planner nodes from the same points and
            // starts planning. The "calculating" snackbar appears at once, and the outcome arrives
            // later through naviHandler.
            R.id.tv_navigation -> {
                val address: String = findViewById<TextView>(R.id.tv_endAdd).getText().toString()
                if (StringUtil.isEmpty(address.trim())) {
                    ToastUtil.showTopSnackBar(this, "暂未设置目的地")
                    return
                } else if (viewModel?.endLatlng == null) {
                    ToastUtil.showTopSnackBar(this, "请选择目的地")
                    return
                }

                bundle.putParcelable("startlatlng", viewModel?.statlatlng)
                bundle.putParcelable("endlatlng", viewModel?.endLatlng)
                bundle.putSerializable("model", viewModel?.ruleModel)

                // 起终点位置
                startNode = BNRoutePlanNode.Builder()
                        .latitude(viewModel?.statlatlng!!.latitude)
                        .longitude(viewModel?.statlatlng!!.longitude)
                        .name("")
                        .description("")
                        .build()
                endNode = BNRoutePlanNode.Builder()
                        .latitude(viewModel?.endLatlng!!.latitude)
                        .longitude(viewModel?.endLatlng?.longitude!!)
                        .name("")
                        .description("")
                        .build()
                routePlanToNavi(bundle)
                ToastUtil.showTopSnackBar(this, "正在计算道路")
            }

            // Adds distance. It runs only while StaticUtil.ifTimeKm is "0" and the
            // "distanceRemind" preference is true, which is the default. type is set to 0 first,
            // so the reviseMileage callback knows which change to apply. If the order is not free
            // and already allows updates (useUpdate "1"), it adds 1000.0 locally, for example
            // 2500.0 becomes 3500.0. In every other case the server is asked first, and both
            // freetimes branches do the same thing.
            R.id.distance -> {
                //更改里程
                if (StaticUtil.ifTimeKm != "0") {
                    return
                }
                if (SharePrefUtil.getBoolean(this, "distanceRemind", true)) {
                    type = 0
                    if (viewModel!!.ruleModel!!.dataObject.isfree == "0") {
                        if (viewModel!!.ruleModel!!.dataObject.useUpdate == "1") {
                            GaoDeLocationService.customKilometre += 1000.0
                            viewModel?.refresh()
                        } else if (viewModel!!.ruleModel?.dataObject!!.freetimes != "0") {
                            reviseMileage()
                        } else {
                            reviseMileage()
                        }
                    } else {
                        reviseMileage()
                    }
                }
            }

            // Same gate and branching as the distance button, but with type 1, and it subtracts
            // only when at least 1000 remains. So 2500.0 becomes 1500.0, while 800.0 stays 800.0,
            // which keeps the value from going negative.
            R.id.tv_gongli -> {
                //更改里程
                if (StaticUtil.ifTimeKm != "0") {
                    return
                }
                if (SharePrefUtil.getBoolean(this, "distanceRemind", true)) {
                    type = 1
                    if (viewModel!!.ruleModel!!.dataObject.isfree == "0") {
                        if (viewModel!!.ruleModel!!.dataObject.useUpdate == "1") {
                            if (GaoDeLocationService.customKilometre >= 1000) {
                                GaoDeLocationService.customKilometre -= 1000.0
                            }
                            viewModel?.refresh()
                        } else if (viewModel!!.ruleModel?.dataObject!!.freetimes != "0") {
                            reviseMileage()
                        } else {
                            reviseMileage()
                        }
                    } else {
                        reviseMileage()
                    }
                }
            }

            // Adds one waiting step: customeWaitingTime goes up by one and waitingTime by 120,
            // either at once when updates are allowed or after the server accepts through
            // reviseMileage with type 2.
            R.id.tvTimeAdd -> {
                //修改时间
                if (StaticUtil.ifTimeKm != "0") {
                    return
                }
                if (SharePrefUtil.getBoolean(this, "distanceRemind", true)) {
                    type = 2
                    if (viewModel!!.ruleModel!!.dataObject.isfree == "0") {
                        if (viewModel!!.ruleModel!!.dataObject.useUpdate == "1") {
                            StaticUtil.customeWaitingTime++
                            StaticUtil.waitingTime += 120
                            viewModel?.refresh()
                        } else if (viewModel!!.ruleModel?.dataObject!!.freetimes != "0") {
                            reviseMileage()
                        } else {
                            reviseMileage()
                        }
                    } else {
                        reviseMileage()
                    }
                }
            }

            // Here the preference is checked before ifTimeKm, and type becomes 3 even when the
            // ifTimeKm check then returns. A step is removed only while customeWaitingTime is
            // above 0; for example, 2 and 600 become 1 and 480. The freetimes "0" branch calls
            // reviseMileage without the count check, but the callback applies the same guard.
            R.id.tvTimeReduce -> {
                //修改时间
                if (SharePrefUtil.getBoolean(this, "distanceRemind", true)) {
                    type = 3
                    if (StaticUtil.ifTimeKm != "0") {
                        return
                    }
                    if (viewModel!!.ruleModel!!.dataObject.isfree == "0") {
                        if (viewModel!!.ruleModel!!.dataObject.useUpdate == "1") {
                            if (StaticUtil.customeWaitingTime > 0) {
                                StaticUtil.customeWaitingTime--
                                StaticUtil.waitingTime -= 120
                                viewModel?.refresh()
                            }
                        } else if (viewModel!!.ruleModel?.dataObject!!.freetimes != "0") {
                            if (StaticUtil.customeWaitingTime > 0) {
                                reviseMileage()
                            }
                        } else {
                            reviseMileage()
                        }
                    } else {
                        if (StaticUtil.customeWaitingTime > 0) {
                            reviseMileage()
                        }
                    }
                }
            }

            // Toggles midway waiting. When endCountService is 1 it switches to 2, shows the
            // waiting label and calls midwayWaiting; otherwise it switches to 1 and calls
            // endWaiting. The label and the shared state change before the request completes, and
            // a failure only shows a toast. The new value is saved under "endCountService" in both
            // cases.
            R.id.tv_stop -> {
                if (StaticUtil.endCountService == 1) {
                    StaticUtil.endCountService = 2
                    findViewById<TextView>(R.id.tv_stop).setText("等待中")
                    findViewById<TextView>(R.id.tv_stop).setBackgroundResource(R.drawable.bg_orange3)
                    viewModel?.midwayWaiting()?.bindLifeCycle(this@ServiceIngActivity)?.subscribe(Consumer<String> {

                    }, Consumer<Throwable> {
                        toastFailure(it)
                    })

                } else {
                    StaticUtil.endCountService = 1
                    findViewById<TextView>(R.id.tv_stop).setText("中途等待")
                    findViewById<TextView>(R.id.tv_stop).setBackgroundResource(R.drawable.bg_rect_main_3dp)
                    viewModel?.endWaiting()?.bindLifeCycle(this@ServiceIngActivity)?.subscribe(Consumer<String> {

                    }, Consumer<Throwable> {
                        toastFailure(it)
                    })
                }
                SharePrefUtil.saveInt(this,"endCountService",StaticUtil.endCountService)
            }

            // Both destination views open LocationActivity with request code 101, and
            // onActivityResult applies the chosen place.
            R.id.tv_endAdd -> {
                MyApplication.openActivityForResult(this, LocationActivity::class.java, 101)
            }
            R.id.tvChangeEnd -> {
                MyApplication.openActivityForResult(this, LocationActivity::class.java, 101)
            }

            // Ending the service posts the current fare, distance and wait figures via
            // getOrderDetail (response ignored), then settles the order with endService, which
            // opens the pay dialog.
            R.id.textView3 -> {
                // The right button (结束) runs the end flow described above; the left button (取消)
                // does nothing here.
                CustomDialog(this, "是否要结束服务？", "取消", "结束", "1", object : CustomDialog.onClickListener {
                    override fun onRightClickListener() {
                        getOrderDetail(viewModel!!.ruleModel!!.dataObject.orderId)
                        viewModel!!.endService(this@ServiceIngActivity).bindLifeCycle(this@ServiceIngActivity)
                            .subscribe({ }, { toastFailure(it) })
                    }

                    override fun onLeftClickListener() {}
                }).show()
            }
        }
    }

    /**
     * Tells reviseMileage's success callback which change to apply: 0 adds distance, 1 removes
     * distance, 2 adds waiting time and 3 removes waiting time. Each click overwrites it before
     * the request goes out, so a later click before the response changes what the earlier request
     * applies.
     */
    var type = 0

    /**
     * Asks the server to allow a revision for the order number and uid. Only a result of "0" has
     * any effect: it sets useUpdate to "1", so later clicks adjust locally without asking again,
     * then applies the change selected by type and refreshes. Failures and errors are ignored, and
     * orderNum must be non-null.
     */
    fun reviseMileage() {
        val params = HashMap<String, Any>()
        params["cmd"] = "reviseMileage"
        params["orderno"] = viewModel?.ruleModel?.dataObject?.orderNum!!
        params["uid"] = StaticUtil.uid
        OkHttpHelper.getInstance().post_json(this@ServiceIngActivity, Url.THE_SERVER_URL, params, object : BaseCallback<BaseModel>() {
            override fun onBeforeRequest(request: Request?) {

            }

            override fun onFailure(request: Request?, e: Exception?) {
            }

            override fun onSuccess(response: Response?, t: BaseModel?) {
                if (t!!.result == "0") {
                    viewModel!!.ruleModel!!.dataObject.useUpdate = "1"
                    if (type == 0) {
                        GaoDeLocationService.customKilometre += 1000.0
                    } else if (type == 1) {
                        if (GaoDeLocationService.customKilometre >= 1000) {
                            GaoDeLocationService.customKilometre -= 1000.0
                        }
                    } else if (type == 2) {
                        StaticUtil.customeWaitingTime++
                        StaticUtil.waitingTime += 120
                    } else if (type == 3) {
                        if (StaticUtil.customeWaitingTime > 0) {
                            StaticUtil.customeWaitingTime--
                            StaticUtil.waitingTime -= 120
                        }
                    }
                    viewModel?.refresh()
                }
            }

            override fun onResponse(response: Response?) {
            }

            override fun onError(response: Response?, errorCode: Int, e: Exception?) {

            }
        })
    }

    var isCustomEndPlay = false
    var isNormalEndPlay = false
    var mCustomEndContent: String = ""

    /**
     * PayDialog callback. It marks payment as started and passes types 0, 1, 2 and 4 straight to
     * pay. Type 3, the payment code, first shows FkmDialog and pays only on confirm. Any other
     * value only sets isStartPay.
     */
    override fun pay(type: Int) {
        isStartPay = true
        when (type) {
            0 -> {
                pay("0")
            }
            1 -> {
                pay("1")

            }
            2 -> {
                pay("2")

            }
            3 -> {//付款码
                FkmDialog(this, object : FkmDialog.OnConfirm {
                    override fun onConfirmClick() {
                        pay("3")
                    }
                }, false).show()
            }
            4 -> {
                pay("4")
            }
        }

    }

    /**
     * PayDialog callback for a missing personal QR code: it shows a popup centred on the root view
     * and shifted down by 200, and confirming opens UpLoadSkmActivity.
     */
    override fun uploadSkm() {
        ToUploadSkmPopDialog.Builder(this).setContent("您还没有设置个人二维码！").setConfirm("去上传").setOnConfirmClickListener(object : ToUploadSkmPopDialog.OnConfirmClickListener {
            override fun onConfirm() {
                MyApplication.openActivity(this@ServiceIngActivity, UpLoadSkmActivity::class.java)

            }
        }).create().showAtLocation(findViewById<RelativeLayout>(R.id.mRootView), Gravity.CENTER, 0, 200)
    }
    /**
     * Posts the "cycle" command with the view model's current fare, distance, waiting time and
     * waiting price as strings, plus nowjwd when a location is known. Every callback is empty, so
     * the response and any failure are ignored.
     */
    fun getOrderDetail(orderId: String) {
        var params = HashMap<String, Any>()
        params["cmd"] = "cycle"
        params["id"] = orderId
        params["settlemoney"] = viewModel!!.fare.get().toString()
        params["mileage"] = viewModel!!.distance.get().toString()
        params["waittime"] = viewModel!!.waitTime.get().toString()
        params["waitmoney"] = viewModel!!.waitPrice.get().toString()
        if (currentLocation != null) {
            params["nowjwd"] = currentLocation!!.latitude.toString() + "," + currentLocation!!.longitude.toString()
        }
        OkHttpHelper.getInstance().post_json(this@ServiceIngActivity, Url.THE_SERVER_URL, params, object : BaseCallback<BaseModel>() {
            override fun onBeforeRequest(request: Request) {

            }

            override fun onFailure(request: Request, e: Exception) {
            }

            override fun onSuccess(response: Response, t: BaseModel?) {
            }

            override fun onResponse(response: Response) {

            }

            override fun onError(response: Response, errorCode: Int, e: Exception) {
            }
        })
    }

    /**
     * Starts a payment of the given type and parses the reply as BaseModel. Only a result of "0"
     * for types "1" or "2" starts the PayResult polling; other types stop here on success, and
     * stream errors show a toast.
     */
    fun pay(type: String) {
        viewModel?.Pay(type)?.bindLifeCycle(this)?.subscribe(Consumer<String> {
            val model = Gson().fromJson<BaseModel>(it, BaseModel::class.java)
            if (model.result == "0") {
                if (type == "1" || type == "2") {
                    PayResult()
                }
            }
        }, Consumer<Throwable> {
            toastFailure(it)
        })
    }

    //查看支付结果
    fun PayResult() {
        // A pay state of "0" means unpaid, and another check is queued on handler with no delay,
        // so the check repeats until the state changes or a request fails. Any other state closes
        // the QR and pay dialogs, posts a PayEvent carrying paytype, and finishes the activity.
        viewModel?.PaymentResult()?.bindLifeCycle(this)?.subscribe(Consumer<String> {
            var item: JSONObject = JSONObject(it)
            if (item.getString("paystate") == "0") {
                //未支付
                handler.sendMessage(Message())
            } else {
                //支付成功
                QRCodeDialog.diss()
                EventBus.getDefault().post(PayEvent(item.getString("paytype")))
                PayDialog.diss()
                finish()
            }
        }, Consumer<Throwable> {
            toastFailure(it)
        })

    }

    /**
     * Created while the activity is built, so it uses that thread's looper. Every message,
     * whatever its content, runs PayResult again; both PayResult and onResume send to it.
     */
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            PayResult()
        }
    }

    /**
     * Returns when there is no result data; otherwise it reads the "bean" extra and logs it as
     * JSON whatever the request code. For request 101 it stores the title, city and coordinates as
     * the new end point, updates the destination text and shows tvChangeEnd. It then clears the
     * map, re-adds the start and end markers and requests a new driving route, which the search
     * listener draws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        val gson = Gson()
        val mLocationModel = data.getSerializableExtra("bean") as LocationModel
        val mJson = gson.toJson(mLocationModel) //这是已经转换好的Json格式字符串了
        abLog.e("选择的地址", mJson)
        if (requestCode == 101) {
            val bean = data.getSerializableExtra("bean") as LocationModel
            if (viewModel != null) {
                viewModel?.creaModel?.endAddr = bean.title
                viewModel?.creaModel?.mudiCity = bean.cityName
                viewModel?.endLatlng = LatLng(bean.lat, bean.lon)
                findViewById<TextView>(R.id.tv_endAdd).setText(bean.title)
                findViewById<TextView>(R.id.tv_endAdd).setTextColor(resources.getColor(R.color.colorTabTexts))
                findViewById<TextView>(R.id.tvChangeEnd).visibility = View.VISIBLE
                findViewById<MapView>(R.id.mapView).map.clear()
                viewModel!!.addStartMark()
                viewModel!!.addendMark()
                if (viewModel!!.endLatlng != null) {
                    val from = PlanNode.withLocation(viewModel!!.statlatlng)
                    val to = PlanNode.withLocation(viewModel!!.endLatlng)

                    // 发起路线规划搜索示例
                    mSearch.drivingSearch((DrivingRoutePlanOption())
                            .from(from)
                            .to(to))

                }
            }
        }
    }

    /**
     * The map resumes and the view model refreshes before the tv_stop label is synced again,
     * because endCountService lives in StaticUtil rather than in this activity. If a payment was
     * started but not confirmed, the pay-state polling restarts.
     */
    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.mapView).onResume()
        viewModel?.refresh()
        if (StaticUtil.endCountService == 1) {
            findViewById<TextView>(R.id.tv_stop).setText("中途等待")
            findViewById<TextView>(R.id.tv_stop).setBackgroundResource(R.drawable.bg_rect_main_3dp)
        } else {
            findViewById<TextView>(R.id.tv_stop).setText("等待中")
            findViewById<TextView>(R.id.tv_stop).setBackgroundResource(R.drawable.bg_orange3)
        }
        viewModel?.startTrack()

        if (isStartPay && !isPayed){
            handler.sendMessage(Message())
        }
    }

    /**
     * Forwards the saved state to the MapView as well.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.mapView).onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
    }


    /**
     * The first back press, with repeatCount 0, sends the task to the background instead of
     * closing the screen. The volume keys adjust the music stream and show the system volume UI.
     * Every other key, including held back presses, reaches the final return true and is consumed
     * without reaching super.
     */
    override fun onKeyDown(keycode: Int, event: KeyEvent): Boolean {

        // 是否触发按键为back键或者返回键
        if (keycode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            moveTaskToBack(true)
            return true
        }

        // 通过音量键调整音量
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        when (keycode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI)
                return true
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI)
                return true
            }
        }

        return true
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy(), which drops the view model.
        viewModel?.unRegisterBroadcastReceiver()
        super.onDestroy()
        // After super, the map view is destroyed, both payment dialogs are closed, and EventBus is
        // unregistered so no more location events are delivered to this activity.
        findViewById<MapView>(R.id.mapView).onDestroy()
        PayDialog.diss()
        QRCodeDialog.diss()
        EventBus.getDefault().unregister(this)
    }
}
