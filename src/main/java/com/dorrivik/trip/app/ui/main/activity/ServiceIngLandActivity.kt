/*
 * Drives the landscape screen shown while a trip is in service. init binds the view model to the
 * layout, registers for EventBus location events and creates a speech synthesizer. onClick routes
 * each button to navigation, the midway-wait toggle, fare adjustments, ending the trip or changing
 * the destination. Distance and waiting-time adjustments either change the shared counters in
 * GaoDeLocationService and StaticUtil directly or first ask the server through reviseMileage, with
 * the type field telling its callback which counter to change. Payment runs from PayDialog's
 * pay(Int) to pay(String) and then PayResult, which keeps polling through handler until paystate
 * is no longer "0".
 */
package com.dorrivik.trip.app.ui.main.activity

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.KeyEvent
import android.view.View

import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.baidu.navisdk.adapter.BNRoutePlanNode
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.baidu.navisdk.adapter.IBNCruiserManager
import com.baidu.navisdk.adapter.IBNRoutePlanManager
import com.google.gson.Gson
import com.iflytek.cloud.InitListener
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
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.service.GaoDeLocationService
import com.dorrivik.trip.app.ui.dialog.CustomDialog
import com.dorrivik.trip.app.ui.dialog.FkmDialog
import com.dorrivik.trip.app.ui.dialog.PayAfterLandDialog
import com.dorrivik.trip.app.ui.dialog.PayDialog
import com.dorrivik.trip.app.ui.dialog.PayLandDialog
import com.dorrivik.trip.app.ui.dialog.QRCodeLandDialog
import com.dorrivik.trip.app.ui.dialog.ToUploadSkmPopDialog
import com.dorrivik.trip.app.ui.main.model.LocationModel
import com.dorrivik.trip.app.ui.main.viewmodel.ServiceIngLandViewModel
import com.dorrivik.trip.app.ui.mine.activity.UpLoadSkmActivity
import com.dorrivik.trip.app.util.SharePrefUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.StatusBarUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.app.util.abLog
import com.dorrivik.trip.databinding.ActivityServiceingLandBinding

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_serviceing_land.*

import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 服务中页面（横屏）
 */
class ServiceIngLandActivity : BaseActivity<ActivityServiceingLandBinding, ServiceIngLandViewModel?>(),
    View.OnClickListener,
    PayDialog.PayCallBack {
    var isCustomEndPlay: Boolean = false
    var isNormalEndPlay: Boolean = false
    /**
     * Route end point, rebuilt from viewModel.endLatlng on each navigation click; routePlanToNavi
     * adds it only when it is non-null.
     */
    private var endNode: BNRoutePlanNode? = null
    var mCustomEndContent: String = ""
    /**
     * Created in init; start returns without speaking while this is still null.
     */
    var mTts: SpeechSynthesizer? = null
    private var startNode: BNRoutePlanNode? = null
    /**
     * Receives route-planning results from the navigation SDK on the main looper. Only the success
     * message opens NavigationActivity, passing the shared bundle filled by the navigation click;
     * all other messages are ignored.
     */
    val NaviHandler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_SUCCESS) {
                    MyApplication.openActivity(this@ServiceIngLandActivity, NavigationActivity::class.java, bundle)
                    ToastUtil.showTopSnackBar(this@ServiceIngLandActivity, "算路成功准备进入导航")
                }
            }
        }
    /**
     * Shared between onClick and NaviHandler. The navigation click writes start, end and rule
     * model into it before planning, and the handler forwards this same instance, so keys from an
     * earlier click stay until they are overwritten.
     */
    val bundle = Bundle()
    /**
     * Loaded from the "orderRemind" preference in init, falling back to false when the key is
     * absent.
     */
    var isPlay: Boolean = false
    /**
     * Chooses which counter the reviseMileage callback changes: 0 adds to customKilometre, 1
     * subtracts from it, 2 adds waiting time and 3 subtracts it. Each adjustment click sets it
     * just before sending the request.
     */
    var type: Int = 0
    /**
     * Latest fix delivered by onGetLocation. It stays null until the first event arrives, and
     * getOrderDetail leaves out nowjwd while it is null.
     */
    var currentLocation: BDLocation? = null

    //初始化ViewModel
    override fun getBaseViewModel(): ServiceIngLandViewModel {
        return ServiceIngLandViewModel()
    }

    //获取布局
    override fun getLayoutId(): Int {
        return R.layout.activity_serviceing_land
    }

    /**
     * The view model is bound and initialized before any click listener is set, so clicks never
     * reach an uninitialized view model.
     */
    override fun init() {
        setShowWhiteStatusBar(false)
        // The immersive status bar is applied only above API 19.
        if (Build.VERSION.SDK_INT > 19) {
            StatusBarUtil.immersiveStatusBar(this, 0f)
        }
        // Paired with the unregister call in onDestroy; onGetLocation is the subscriber method.
        EventBus.getDefault().register(this)
        val viewModel = viewModel
        // Binding, init and broadcast registration are all skipped when the base class supplies no
        // view model.
        if (null != viewModel) {
            viewModel.bind = binding
            binding.viewmodel = viewModel
            viewModel.init()
            //注册广播
            viewModel.registerBroadcastReceiver()
        }
        iv_navigation.setOnClickListener(this)
        tv_endAdd.setOnClickListener(this)
        tv_endTrip.setOnClickListener(this)
        iv_callPhone.setOnClickListener(this)
        tv_stop.setOnClickListener(this)
        distance.setOnClickListener(this)
        tv_gongli.setOnClickListener(this)
        tvTimeAdd.setOnClickListener(this)
        tv_wait_time.setOnClickListener(this)
        tvChangeEndLand.setOnClickListener(this)
        // endCountService == 1 means no midway wait is running, so the button offers to start one;
        // any other value shows the waiting state. onResume repeats this check so the label
        // follows changes made while the screen was hidden.
        if (StaticUtil.endCountService == 1) {
            tv_stop.text = "中途等待"
            tv_stop.setBackgroundResource(R.drawable.bg_rect_main_3dp)
        } else {
            tv_stop.text = "等待中"
            tv_stop.setBackgroundResource(R.drawable.bg_orange3)
        }
        //1.创建SpeechSynthesizer对象, 第二个参数： 本地合成时传InitListener
        mTts = SpeechSynthesizer.createSynthesizer(this, initListener())

        isPlay = SharePrefUtil.getBoolean(this@ServiceIngLandActivity, "orderRemind", false)!!
    }

    /**
     * The returned listener ignores the init result code.
     */
    private fun initListener(): InitListener {
        return object : InitListener {
            override fun onInit(p0: Int) {

            }

        }
    }

    /**
     * 开始合成
     */
    fun start(text: String) {
        // Parameters are reset on every call before speaking. The returned code and every listener
        // callback are ignored, so synthesis errors pass silently.
        if (mTts == null) {
            return
        }
        // 设置参数
        setParam()
        val code: Int = mTts!!.startSpeaking(
            text,
            //设置合成监听器
            object : SynthesizerListener {
                override fun onSpeakBegin() {}
                override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) {}
                override fun onSpeakPaused() {}
                override fun onSpeakResumed() {}
                override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {}
                override fun onCompleted(error: SpeechError?) {}
                override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {}
            }
        )
    }

    /**
     * Clears earlier parameters first, then sets the engine, voice, audio focus and a wav output
     * file under external storage. It dereferences mTts with !!, so it may only run after init has
     * created the synthesizer.
     */
    fun setParam() {
        //2.合成参数设置
        //设置使用云端引擎
        mTts!!.setParameter("params", null)
        mTts!!.setParameter("engine_type", "cloud")
        //设置发音人为："xiaoyan"，
        mTts!!.setParameter("voice_name", "xiaoyan")
        //设置播放合成音频打断音乐播放
        mTts!!.setParameter("request_audio_focus", "true")
        // 设置音频保存路径，保存音频格式为wav
        mTts!!.setParameter("audio_format", "wav")
        mTts!!.setParameter(
            "tts_audio_path",
            Environment.getExternalStorageDirectory().absolutePath + "/msc/tts.wav"
        )
    }

    /**
     * Runs on every return to the screen, including the first one right after init.
     */
    override fun onResume() {
        super.onResume()
        if (StaticUtil.endCountService == 1) {
            tv_stop.text = "中途等待"
            tv_stop.setBackgroundResource(R.drawable.bg_rect_main_3dp)
        } else {
            tv_stop.text = "等待中"
            tv_stop.setBackgroundResource(R.drawable.bg_orange3)
        }
        // Track updates are restarted on each resume.
        viewModel?.startTrack()
    }

    //算路
    private fun routePlanToNavi(bundle: Bundle) {
        val sNodes = ArrayList<BNRoutePlanNode>()
        if (startNode != null) {
            sNodes.add(startNode!!)
        }
        if (endNode != null) {
            sNodes.add(endNode!!)
        }
        val cruiser: IBNCruiserManager = BaiduNaviManagerFactory.getCruiserManager()
        if (cruiser.isCruiserStarted) {
            BaiduNaviManagerFactory.getCruiserManager().stopCruise()
        }
        BaiduNaviManagerFactory.getRoutePlanManager()
            .routePlanToNavi(sNodes, 1, bundle, NaviHandler)
    }

    /**
     * Dispatches by view id; a null view matches no branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Both this label and tvChangeEndLand start LocationActivity with request code 101,
            // which onActivityResult handles.
            R.id.tv_endAdd -> {
                //更换目的地
                MyApplication.openActivityForResult(this, LocationActivity::class.java, 101)
            }

            R.id.iv_navigation -> {
                // A destination must be chosen first. The start point is dereferenced with !!, so
                // the view model must already hold statlatlng.
                if (viewModel?.endLatlng == null) {
                    ToastUtil.showTopSnackBar(this, "请选择目的地")
                    return
                }
                bundle.putParcelable("startlatlng", viewModel?.statlatlng)
                bundle.putParcelable("endlatlng", viewModel?.endLatlng)
                bundle.putSerializable("model", viewModel?.ruleModel)
                // 起点
                startNode = BNRoutePlanNode.Builder()
                    .latitude(viewModel?.statlatlng!!.latitude)
                    .longitude(viewModel?.statlatlng!!.longitude)
                    .name("")
                    .description("")
                    .build()
                // 终点
                endNode = BNRoutePlanNode.Builder()
                    .latitude(viewModel?.endLatlng!!.latitude)
                    .longitude(viewModel?.endLatlng!!.longitude)
                    .name("")
                    .description("")
                    .build()
                // The nodes are set before this call because routePlanToNavi reads the fields, not
                // the bundle.
                routePlanToNavi(bundle)
                ToastUtil.showTopSnackBar(this, "正在计算道路")
            }


            R.id.tvChangeEndLand -> {
                //更换目的地
                MyApplication.openActivityForResult(this, LocationActivity::class.java, 101)
            }

            // Toggles the midway wait. From state 1 it moves to 2 and reports that waiting
            // started; otherwise it moves to 1 and reports that waiting ended. The label and state
            // change before the request, so a failed request only shows a toast and the new state
            // stays.
            R.id.tv_stop -> {
                if (StaticUtil.endCountService == 1) {
                    StaticUtil.endCountService = 2
                    tv_stop.text = "等待中"
                    tv_stop.setBackgroundResource(R.drawable.bg_orange3)
                    if (null != viewModel) {
                        viewModel!!.midwayWaiting().bindLifeCycle(this)
                            .subscribe(Consumer { }, object : Consumer<Throwable> {
                                override fun accept(e: Throwable) {
                                    toastFailure(e)
                                }
                            })
                    }
                } else {
                    StaticUtil.endCountService = 1
                    tv_stop.text = "中途等待"
                    tv_stop.setBackgroundResource(R.drawable.bg_rect_main_3dp)
                    if (null != viewModel) {
                        viewModel!!.endWaiting().bindLifeCycle(this)
                            .subscribe(Consumer { }, object : Consumer<Throwable> {
                                override fun accept(e: Throwable) {
                                    toastFailure(e)
                                }
                            })
                    }
                }
            }

            // Ending requires confirmation; only the right button calls endService, and its errors
            // appear as a toast.
            R.id.tv_endTrip -> {
                var customDialog =
                    CustomDialog(this, "是否要结束服务？", "取消", "结束",
                        "2", object : CustomDialog.onClickListener {
                            override fun onLeftClickListener() {}

                            override fun onRightClickListener() {
                                //结束行程
                                viewModel?.endService(this@ServiceIngLandActivity)?.bindLifeCycle(this@ServiceIngLandActivity)
                                    ?.subscribe({ }, { toastFailure(it) })
                            }
                        })
                customDialog.show()
            }

            // No call is placed when the view model has no phone number.
            R.id.iv_callPhone -> {
                val phone = viewModel?.phone
                if (null != phone) {
                    StaticUtil.CallPhone(this, phone)
                }
            }

            // Every adjustment button runs only while StaticUtil.ifTimeKm is "0" and the
            // distanceRemind preference, default true, is on. When the rule is not free and
            // useUpdate is "1", the change applies locally at once; otherwise reviseMileage asks
            // the server first and its callback applies the same change. Here the change adds 1000
            // to customKilometre, e.g. 2500 becomes 3500.
            R.id.distance -> {
                if (StaticUtil.ifTimeKm != "0") {
                    return
                }
                if (SharePrefUtil.getBoolean(this, "distanceRemind", true)) {
                    type = 0
                    if (viewModel!!.ruleModel!!.dataObject.isfree == "0") {//不免费

                        if (viewModel!!.ruleModel!!.dataObject.useUpdate == "1") {//可以自定义计时
                            GaoDeLocationService.customKilometre = GaoDeLocationService.customKilometre + 1000
                            viewModel?.refresh()
                        } else {
                            // Both freetimes cases send the server request.
                            if (viewModel!!.ruleModel!!.dataObject.freetimes != "0") {//可以免费修改
                                reviseMileage()
                            } else {
                                reviseMileage()
                            }
                        }

                    } else {//免费
                        reviseMileage()
                    }
                }
            }

            // Same gating as the distance button, with type 2. Each step raises customeWaitingTime
            // by 1 and waitingTime by 120, e.g. 1 and 300 become 2 and 420.
            R.id.tvTimeAdd -> {
                if (StaticUtil.ifTimeKm != "0") {
                    return
                }
                if (SharePrefUtil.getBoolean(this, "distanceRemind", true)) {
                    type = 2
                    if (viewModel!!.ruleModel!!.dataObject.isfree == "0") {//不免费

                        if (viewModel!!.ruleModel!!.dataObject.useUpdate == "1") {//可以自定义计时
                            StaticUtil.customeWaitingTime = StaticUtil.customeWaitingTime + 1
                            StaticUtil.waitingTime = StaticUtil.waitingTime + 120
                            viewModel?.refresh()
                        } else {
                            if (viewModel!!.ruleModel!!.dataObject.freetimes != "0") {//可以免费修改
                                reviseMileage()
                            } else {
                                reviseMileage()
                            }
                        }

                    } else {//免费
                        reviseMileage()
                    }
                }
            }

            // Decreases distance with type 1. The subtraction is skipped below 1000, so 2500
            // becomes 1500 but 600 stays 600; refresh still runs on the local path.
            R.id.tv_gongli -> {
                if (StaticUtil.ifTimeKm != "0") {
                    return
                }
                if (SharePrefUtil.getBoolean(this, "distanceRemind", true)) {
                    type = 1
                    if (viewModel!!.ruleModel!!.dataObject.isfree == "0") {//不免费

                        if (viewModel!!.ruleModel!!.dataObject.useUpdate == "1") {//可以自定义计时
                            if (GaoDeLocationService.customKilometre >= 1000) {
                                GaoDeLocationService.customKilometre =
                                    GaoDeLocationService.customKilometre - 1000
                            }
                            viewModel?.refresh()
                        } else {
                            if (viewModel!!.ruleModel!!.dataObject.freetimes != "0") {//可以免费修改
                                reviseMileage()
                            } else {
                                reviseMileage()
                            }
                        }

                    } else {//免费
                        reviseMileage()
                    }
                }
            }


            // Decreases waiting time with type 3. Most paths act only while customeWaitingTime is
            // above 0, but the non-free path with freetimes "0" sends the request regardless. The
            // callback checks > 0 again, so customeWaitingTime never drops below 0 here.
            R.id.tv_wait_time -> {
                if (StaticUtil.ifTimeKm != "0") {
                    return
                }
                if (SharePrefUtil.getBoolean(
                        this@ServiceIngLandActivity,
                        "distanceRemind", true
                    )
                ) {
                    type = 3
                    if (viewModel!!.ruleModel!!.dataObject.isfree == "0") {//不免费

                        if (viewModel!!.ruleModel!!.dataObject.useUpdate == "1") {//可以自定义计时
                            if (StaticUtil.customeWaitingTime > 0) {
                                StaticUtil.customeWaitingTime = StaticUtil.customeWaitingTime - 1
                                StaticUtil.waitingTime = StaticUtil.waitingTime - 120
                                viewModel?.refresh()
                            }
                        } else {
                            if (viewModel!!.ruleModel!!.dataObject.freetimes != "0") {//可以免费修改
                                if (StaticUtil.customeWaitingTime > 0) {
                                    reviseMileage()
                                }
                            } else {
                                reviseMileage()
                            }
                        }
                    } else {//免费
                        if (StaticUtil.customeWaitingTime > 0) {
                            reviseMileage()
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread for every BDLocation posted on EventBus. It saves the fix as
     * "lat,lon" text under statlatlng, e.g. 30.5 and 114.3 give "30.5,114.3". While
     * StaticUtil.isNavigation is 1, it also reports trip progress to the server on each fix.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetLocation(location: BDLocation) {
        currentLocation = location
        SharePrefUtil.saveString(
            this, "statlatlng", "${currentLocation!!.latitude.toString() + ","}${
                currentLocation!!.longitude.toString()
            }"
        )
        if (StaticUtil.isNavigation == 1) {
            getOrderDetail(viewModel!!.ruleModel!!.dataObject.orderId)
        }
    }

    /**
     * Sends the current fare, distance, waiting time and waiting price from the view model's
     * observable fields, plus the latest position when one is known. Every callback is empty, so
     * both the response and any errors are ignored.
     */
    fun getOrderDetail(orderId: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["cmd"] = "cycle"
        params["id"] = orderId
        // Values pass through toString, so a null field is sent as the text "null".
        params["settlemoney"] = viewModel!!.fare.get().toString()
        params["mileage"] = viewModel!!.distance.get().toString()
        params["waittime"] = viewModel!!.waitTime.get().toString()
        params["waitmoney"] = viewModel!!.waitPrice.get().toString()
        if (currentLocation != null) {
            params["nowjwd"] =
                currentLocation!!.latitude.toString() + "," + currentLocation!!.longitude
        }
        OkHttpHelper.getInstance().post_json(this, Url.THE_SERVER_URL, params,
            object : BaseCallback<BaseModel?>() {
                override fun onSuccess(response: Response, t: BaseModel?) {}

                override fun onFailure(request: Request, e: java.lang.Exception) {}

                override fun onError(response: Response, errorCode: Int, e: java.lang.Exception) {}
                override fun onResponse(response: Response) {}
                override fun onBeforeRequest(request: Request) {}
            }
        )
    }


    /**
     * Asks the server to permit a manual revision for this order. On result "0" it sets useUpdate
     * to "1", so later non-free adjustments apply locally without another request. It then changes
     * the counter chosen by type and refreshes. Any other result, and every failure, leaves all
     * counters unchanged.
     */
    fun reviseMileage() {
        val params: MutableMap<String, Any> = HashMap()
        params["cmd"] = "reviseMileage"
        params["orderno"] = viewModel?.ruleModel?.dataObject?.orderNum!!
        params["uid"] = StaticUtil.uid
        OkHttpHelper.getInstance()
            .post_json(this, Url.THE_SERVER_URL, params, object : BaseCallback<BaseModel?>() {
                override fun onSuccess(response: Response, t: BaseModel?) {
                    if ("0" == t!!.result) {
                        viewModel!!.ruleModel!!.dataObject.useUpdate = "1"
                        // The checks here mirror the local branches in onClick, including the 1000
                        // and > 0 lower bounds.
                        if (type == 0) {
                            GaoDeLocationService.customKilometre =
                                (GaoDeLocationService.customKilometre + 1000)
                        } else if (type == 1) {
                            if (GaoDeLocationService.customKilometre >= 1000) {
                                GaoDeLocationService.customKilometre =
                                    (GaoDeLocationService.customKilometre - 1000)
                            }
                        } else if (type == 2) {
                            StaticUtil.customeWaitingTime = StaticUtil.customeWaitingTime + 1
                            StaticUtil.waitingTime = StaticUtil.waitingTime + 120
                        } else if (type == 3) {
                            if (StaticUtil.customeWaitingTime > 0) {
                                StaticUtil.customeWaitingTime = StaticUtil.customeWaitingTime - 1
                                StaticUtil.waitingTime = StaticUtil.waitingTime - 120
                            }
                        }
                        viewModel?.refresh()
                    }
                }

                override fun onFailure(request: Request, e: java.lang.Exception) {}

                override fun onError(response: Response, errorCode: Int, e: java.lang.Exception) {}
                override fun onResponse(response: Response) {}
                override fun onBeforeRequest(request: Request) {}
            })
    }

    /**
     * Maps the dialog's payment choice to its string code. Choice 3 needs confirmation in
     * FkmDialog before paying, and values outside 0 to 4 do nothing.
     */
    override fun pay(type: Int) {
        when (type) {
            0 -> pay("0")
            1 -> pay("1")
            2 -> pay("2")
            // 付款码支付，先确认
            3 -> {
                var dialog = FkmDialog(this, object : FkmDialog.OnConfirm {
                    override fun onConfirmClick() {
                        pay("3")
                    }
                }, true)
                dialog.show()
            }
            4 -> pay("4")
        }
    }

    /**
     * Called by PayDialog when no personal QR code is set. It shows a popup over mRootView, offset
     * 200 vertically, that opens UpLoadSkmActivity on confirm.
     */
    override fun uploadSkm() {
        ToUploadSkmPopDialog.Builder(this)
            .setContent("您还没有设置个人二维码！")
            .setConfirm("去上传")
            .setOnConfirmClickListener(object : ToUploadSkmPopDialog.OnConfirmClickListener {
                override fun onConfirm() {
                    MyApplication.openActivity(this@ServiceIngLandActivity, UpLoadSkmActivity::class.java)
                }
            }).create().showAtLocation(mRootView, Gravity.CENTER, 0, 200)
    }

    //支付接口
    fun pay(type: String) {
        // The response is parsed with Gson as BaseModel. Only codes "1" and "2" go on to poll the
        // payment result, and only after a result of "0"; the other codes stop after the request.
        if (null != viewModel) {
            viewModel!!.Pay(type).bindLifeCycle(this)
                .subscribe(object : Consumer<String> {
                    override fun accept(s: String) {
                        val bean = Gson().fromJson(s, BaseModel::class.java)
                        if ("0" == bean.result && (type == "1"|| type =="2")) {
                            PayResult()
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        toastFailure(e)
                    }
                })
        }
    }

    //支付结果接口
    fun PayResult() {
        // Reads paystate from the JSON response. "0" sends a message to handler, which calls
        // PayResult again, so polling repeats until another state arrives. Any other state closes
        // the screen and posts a PayEvent carrying paytype to listeners. A response missing either
        // key makes getString throw.
        if (null != viewModel) {
            viewModel!!.PaymentResult().bindLifeCycle(this)
                .subscribe(object : Consumer<String> {
                    override fun accept(s: String) {
                        val order = JSONObject(s)
                        if ("0" == order.getString("paystate")) {
                            handler.sendMessage(Message())
                        } else {
                            finish()
                            //订单支付成功，更新订单列表
                            var event =
                                PayEvent(order.getString("paytype"))
                            EventBus.getDefault().post(event)
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        toastFailure(e)
                    }
                })
        }
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * activity; each message simply reruns PayResult.
     */
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            PayResult()
        }
    }


    /**
     * Returns early when no data comes back. The "bean" extra is cast to LocationModel for logging
     * before the request code is checked, so any result carrying data must include it. For code
     * 101 the chosen place becomes the destination: its coordinates, title and city go into the
     * view model and the label.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (null == data) {
            return
        }
        val gson = Gson()
        val json = gson.toJson(data.getSerializableExtra("bean") as LocationModel)
        abLog.e("选择的地址", json)
        if (requestCode == 101) {
            val bean = data.getSerializableExtra("bean") as LocationModel
            viewModel?.let {
                it.endLatlng = LatLng(bean.lat, bean.lon)
                it.creaModel.endAddr = bean.title
                it.creaModel.mudiCity = bean.cityName
                tv_endAdd.text = bean.title
            }
        }
    }

    /**
     * The first back press sends the task to the background instead of finishing the activity. The
     * volume keys adjust the music stream and show the system volume UI. Every key returns true,
     * so none reach the default handling.
     */
    override fun onKeyDown(keycode: Int, event: KeyEvent): Boolean {
        if (keycode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            moveTaskToBack(true)
        }
        var mAudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        when (keycode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_SHOW_UI)
                return true
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                    AudioManager.FLAG_SHOW_UI)
                return true
            }
        }
        return true
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy(), which drops the view model.
        if (null != viewModel) {
            viewModel!!.unRegisterBroadcastReceiver()
        }
        super.onDestroy()
        // These static dismiss calls close any payment or QR dialogs still showing once the screen
        // is destroyed.
        PayLandDialog.diss()
        PayAfterLandDialog.diss()
        QRCodeLandDialog.diss()
        // Ends the EventBus registration made in init, so no location events reach the destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

}
