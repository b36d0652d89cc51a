/*
 * Builds and submits a new order from pickup and destination addresses, a phone number, a premium
 * factor and a display style, and shows the estimated distance and fare. init wires the view
 * model, the Baidu driving-route listener, the switches and the spinners. The destination (from
 * extras or onActivityResult) starts a route search, and the listener stores the route length in
 * distance. The premium spinner and onResume's rule reload also read distance to rebuild tv_price.
 * Submitting checks the inputs and, for userType "0", the account, then creates the order and may
 * speak a fare announcement.
 */
package com.dorrivik.trip.app.ui.main.activity

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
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
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SpeechUtility
import com.iflytek.cloud.SynthesizerListener
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.dialog.ToUploadSkmPopDialog
import com.dorrivik.trip.app.ui.main.model.LocationModel
import com.dorrivik.trip.app.ui.main.viewmodel.OrderEstablishViewModel
import com.dorrivik.trip.app.ui.mine.activity.AddRuleActivity
import com.dorrivik.trip.app.ui.mine.activity.RuleDetailsActivity
import com.dorrivik.trip.app.util.AbStrUtil
import com.dorrivik.trip.app.util.BigDecimalUtil
import com.dorrivik.trip.app.util.ComputationCostUtil
import com.dorrivik.trip.app.util.GetDateTimeUtil
import com.dorrivik.trip.app.util.SharePrefUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.StringUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.app.util.VolumeUtil
import com.dorrivik.trip.databinding.ActivityOrderEstablishBinding
import com.norlafen.mediaplaylib.MediaPlayerUtils
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_order_establish.*
import org.json.JSONObject

/**
 * @Des 创建订单
 */
class OrderEstablishActivity : BaseActivity<ActivityOrderEstablishBinding, OrderEstablishViewModel>(),
    View.OnClickListener {
    /**
     * Both players are assigned at the start of init; onPause reads mediaPlayerUtil, so init must
     * have run before the first pause.
     */
    private lateinit var volumeUtil: VolumeUtil
    private lateinit var mediaPlayerUtil: MediaPlayerUtils
    private val premium = arrayOf("1.0", "1.1", "1.2", "1.3", "1.4", "1.5", "1.6", "1.8", "2.0")
    private val premium2 = arrayOf("无溢价", "10%", "20%", "30%", "40%", "50%", "60%", "80%", "100%")
    /**
     * Position 0 is stored as style "D" and position 1 as "E" by initStyleSpinner.
     */
    private val stysleArray = arrayOf("竖屏", "横屏")
    /**
     * One search instance is reused for every route request and released in onDestroy; its
     * listener is attached in init before any search is started.
     */
    var mSearch = RoutePlanSearch.newInstance()
    /**
     * Route length in meters from the first route line; 0 means no usable route, and every price
     * update then clears tv_price instead of computing a fare.
     */
    var distance = 0

    //语音播放
    var mTts: SpeechSynthesizer? = null
    /**
     * Mirrors the "orderRemind" preference; after a successful order startVideo is called only
     * when this is true.
     */
    var isPlay: Boolean = false
    /**
     * These three are reloaded from preferences on every startVideo call, so settings changed
     * elsewhere take effect on the next order.
     */
    var isNormalStartPlay: Boolean = false
    var isCustomStartPlay: Boolean = false
    var mCustomStartContent: String = ""
    /**
     * Both SMS flags come from preferences but are forced to false in init when the wallet cannot
     * cover the fees they would cost.
     */
    var isSms: Boolean = false
    var isSmsEnd: Boolean = false
    /**
     * Set from the "isSmkd" extra; when true, a confirmation sound plays once during init.
     */
    var isSmkd: Boolean = false//是否是扫码抢单（扫码抢单播放语音）

    override fun getBaseViewModel(): OrderEstablishViewModel {
        return OrderEstablishViewModel()
    }

    override fun init() {
        initTitle("创单")
        mediaPlayerUtil = MediaPlayerUtils(this)//初始化
        volumeUtil = VolumeUtil(this)//初始化
        tv_right.text = "取消"
        tv_right.visibility = View.VISIBLE
        iv_back.visibility = View.GONE
        tv_left.text = StaticUtil.city
        tv_left.visibility = View.VISIBLE
        val mViewModel = viewModel
        if (mViewModel != null) {
            mViewModel.bind = binding
            binding.model = mViewModel.cateModel
            mViewModel.init()

            // Success is ignored here; only a failure is reported, through toastFailure.
            mViewModel.getMine().bindLifeCycle(this).subscribe({}, { toastFailure(it) })
            // The listener must be attached before the drivingSearch calls below and in
            // onActivityResult, or their results would not update the price.
            mSearch.setOnGetRoutePlanResultListener(object : OnGetRoutePlanResultListener {
                override fun onGetWalkingRouteResult(p0: WalkingRouteResult?) {}

                override fun onGetTransitRouteResult(p0: TransitRouteResult?) {}

                override fun onGetMassTransitRouteResult(p0: MassTransitRouteResult?) {}

                // distance is reset to 0 first so a failed search does not leave the previous
                // route's length. Example: 12345 m is shown as 12345/1000 to two decimals, and the
                // cost is computed for 12.345 km with the loaded rule model. The catch swallows
                // failures such as a rule model that has not loaded yet, leaving tv_price
                // unchanged.
                override fun onGetDrivingRouteResult(p0: DrivingRouteResult?) {
                    distance = 0
                    if (p0!!.routeLines != null)
                        distance = p0.routeLines[0].distance
                    try {
                        if (distance > 0 && viewModel != null) {
                            tv_price.text = "预计里程: ${BigDecimalUtil.div( distance.toDouble(),1000.0,2)}公里  预计费用:¥ ${ComputationCostUtil.cost( distance.toDouble() / 1000, viewModel!!.model!!)}元"
                        } else {
                            tv_price.text = ""
                        }
                    }catch (e:Exception){}
                }

                override fun onGetIndoorRouteResult(p0: IndoorRouteResult?) {}

                override fun onGetBikingRouteResult(p0: BikingRouteResult?) {}
            })

            // A non-empty createAddr extra sets cateModel.type to "4" and fills the pickup fields
            // and label from the extras.
            if (!StringUtil.isEmpty(intent.getStringExtra("createAddr"))) {
                viewModel!!.cateModel.type = "4"
                viewModel!!.cateModel.createAddr = intent.getStringExtra("createAddr")
                viewModel!!.cateModel.createjwd = intent.getStringExtra("createjwd")
                tv_startAdd.text = viewModel!!.cateModel.createAddr
            }

            if (!StringUtil.isEmpty(intent.getStringExtra("endAddr"))) {
                // Stamps the time the destination was chosen; startVideo removes ":" and parses
                // the rest as an integer, e.g. "08:30" becomes 830, to pick the matching time
                // slot.
                StaticUtil.creatOrderTime = GetDateTimeUtil.getHm()
                tv_endAdd.text = intent.getStringExtra("endAddr")
                viewModel?.let {
                    var endjwd = intent.getStringExtra("endjwd")
                    // endjwd is expected as "latitude,longitude", e.g. "30.5,114.3"; the part
                    // before the comma becomes the latitude.
                    val endLatitude = endjwd.split(",")[0].toDouble()
                    val endLongitude = endjwd.split(",")[1].toDouble()
                    viewModel?.let {
                        it.endLatlng = LatLng(endLatitude, endLongitude)
                    }
                    it.cateModel.endAddr = intent.getStringExtra("endAddr")
                    it.cateModel.endjwd = endjwd
                    it.cateModel.mudiCity = intent.getStringExtra("mudiCity")
                }


                // 规划线路
                val stNode: PlanNode =
                    PlanNode.withLocation(viewModel?.statlatlng)//准备的是起始点和终点的经纬度
                // The route runs from the view model's statlatlng to the endLatlng just set; the
                // result arrives asynchronously in onGetDrivingRouteResult.
                val enNode: PlanNode = PlanNode.withLocation(viewModel?.endLatlng)
                mSearch!!
                    .drivingSearch(DrivingRoutePlanOption().from(stNode).to(enNode)) // 开车行驶路线的设置
            }

            // Unlike the address extras, only null is checked here, so an empty string is still
            // copied into cphone and the phone field.
            if (intent.getStringExtra("smallMemberPhone") != null) {
                viewModel!!.cateModel.cphone = intent.getStringExtra("smallMemberPhone")
                tv_phone.setText(intent.getStringExtra("smallMemberPhone"))
            }

            // The sound started here is stopped in onPause if still playing.
            isSmkd = intent.getBooleanExtra("isSmkd",false)
            if (isSmkd == true) {
                mediaPlayerUtil.setRawPlay(this, R.raw.confirm_create_order)//初始化
                mediaPlayerUtil.start()
            }
        }

        tv_left.setOnClickListener(this)
        tv_right.setOnClickListener(this)
        iv_edit.setOnClickListener(this)
        tv_enter.setOnClickListener(this)
        tv_name.setOnClickListener(this)
        tv_orderRemind_setting.setOnClickListener(this)
        tv_startAdd.setOnClickListener(this)
        tv_endAdd.setOnClickListener(this)

        //语音包
        // 设置应用appid
        SpeechUtility.createUtility(
            applicationContext,
            SpeechConstant.APPID + "=YOUR_APP_ID"
        )
        Log.e("TAG", "Speech 初始化")
        // mTts can stay null, so startVideo and setParam check it before use.
        mTts = SpeechSynthesizer.createSynthesizer(this, InitListener { })
        // The switch starts from the saved value, and each toggle both updates isPlay and persists
        // it immediately.
        isPlay = SharePrefUtil.getBoolean(this, "orderRemind", false)
        switchOrderBtn.isChecked = isPlay
        switchOrderBtn.setOnCheckedChangeListener { compoundButton, b ->
            isPlay = b
            SharePrefUtil.saveBoolean(this, "orderRemind", b)
        }
        // Saved SMS choices are validated against the balance at startup; if they are not
        // affordable, both flags are cleared in memory and in preferences.
        isSms = SharePrefUtil.getBoolean(this, "orderSms", false)
        isSmsEnd = SharePrefUtil.getBoolean(this, "orderSmsEnd", false)
        if (!isCanSms()) {
            isSms = false
            isSmsEnd = false
            SharePrefUtil.saveBoolean(this, "orderSms", false)
            SharePrefUtil.saveBoolean(this, "orderSmsEnd", false)
        }
        switchOrderSMSBtn.isChecked = isSms
        if (isSms) {
            // m_switch is set to "1" only for the start SMS; isSmsEnd is not copied into cateModel
            // here.
            viewModel!!.cateModel.m_switch = "1"
        }
        // Toggling does not recheck the balance; that check happens again on submit, and only for
        // userType "0".
        switchOrderSMSBtn.setOnCheckedChangeListener { compoundButton, b ->
            isSms = b
            SharePrefUtil.saveBoolean(this, "orderSms", b)
            viewModel!!.cateModel.m_switch = if (b) "1" else "0"
        }
        switchOrderSMSBtnEnd.isChecked = isSmsEnd
        switchOrderSMSBtnEnd.setOnCheckedChangeListener { compoundButton, b ->
            isSmsEnd = b
            SharePrefUtil.saveBoolean(this, "orderSmsEnd", b)
        }
        initSpinner()
        initStyleSpinner()
    }

    /**
     * Adds one StaticUtil.duanxinfee for each enabled SMS flag and compares the total with
     * walletbalance. Example: fee "0.1" with both flags on gives 0.2; against a balance of "0.15"
     * this returns false. A total equal to the balance still returns true, and with both flags off
     * the total is 0.
     */
    fun isCanSms(): Boolean {
        var balance = 0.0
        val fee = StaticUtil.duanxinfee
        if (isSms) {
            balance += fee.toDouble()
        }
        if (isSmsEnd) {
            balance += fee.toDouble()
        }
        if (balance > StaticUtil.walletbalance.toDouble()) {
            return false
        }
        return true

    }

    /**
     * 风格spinner
     */
    fun initStyleSpinner() {
        // The selected style is written straight to the global StaticUtil.style and is not kept on
        // this screen.
        spinnerStyle.adapter =
            ArrayAdapter(this, R.layout.item_dropdown_spinner, stysleArray).also {
                it.setDropDownViewResource(R.layout.item_dropdown_spinner)
            }
        spinnerStyle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                StaticUtil.style = if (position == 0) "D" else "E"
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // The initial selection follows the current global style: "D" selects position 0, and any
        // other value selects position 1.
        if (StaticUtil.style == "D") {
            spinnerStyle.setSelection(0)
        } else {
            spinnerStyle.setSelection(1)
        }
    }

    /**
     * 起步价spinner
     */
    fun initSpinner() {
        // Selecting an entry changes the premium in both cateModel and the global
        // StaticUtil.premium, then recomputes the fare text at once.
        spinner.adapter =
            ArrayAdapter(this, R.layout.item_dropdown_spinner, premium2).also {
                it.setDropDownViewResource(R.layout.item_dropdown_spinner)
            }
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The spinner shows the labels in premium2, while the factor is taken from
                // premium at the same position. For example, "20%" maps to "1.2". The two arrays
                // must stay the same length and in the same order.
                viewModel!!.cateModel.premium = premium[position]
                StaticUtil.premium = premium[position]
                // The rule may not have arrived yet (the route can answer first); onResume's rule
                // load fills the price in then.
                if (distance > 0 && viewModel!!.model != null) {
                    // Uses the same formula as the route listener and onResume: kilometers to two
                    // decimals and ComputationCostUtil.cost for distance/1000.
                    tv_price.text =
                        "预计里程: ${BigDecimalUtil.div( distance.toDouble(),1000.0,2)}公里  预计费用:¥ ${ComputationCostUtil.cost( distance.toDouble() / 1000, viewModel!!.model!!)}元"
                } else {
                    tv_price.text = ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }


    /**
     * 开始播放
     * @param text 播放内容
     */
    fun start(text: String) {
        // 设置参数
        setParam()
        // 开始合成
        mTts!!.startSpeaking(text, object : SynthesizerListener {
            // All synthesizer callbacks are empty, so progress, completion and errors are not
            // handled.
            override fun onSpeakBegin() {}

            override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) {}

            override fun onSpeakPaused() {}

            override fun onSpeakResumed() {}

            override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {}

            override fun onCompleted(error: SpeechError?) {}

            override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {}
        })
    }

    /**
     * 参数设置
     */
    fun setParam() {
        // The local val shadows the field, so the rest of the method uses a non-null synthesizer;
        // if none was created, nothing is configured.
        val mTts = this.mTts ?: return
        // 清空参数
        mTts.setParameter(SpeechConstant.PARAMS, null)
        // 根据合成引擎设置相应参数
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD)
        // 设置在线合成发音人
        mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan")
        mTts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true")
        // 设置音频保存路径
        mTts.setParameter(
            SpeechConstant.AUDIO_FORMAT,
            "wav"
        )
        // The synthesized audio is also written as a wav file under the external storage
        // directory.
        mTts.setParameter(
            SpeechConstant.TTS_AUDIO_PATH,
            Environment.getExternalStorageDirectory().absolutePath + "/msc/tts.wav"
        )
    }

    /**
     * Reloads the rule details on every resume when a ruleId is set, so changes made in the rule
     * screens are picked up on return. The price is recomputed only if a route is already known,
     * and load errors are ignored.
     */
    override fun onResume() {
        super.onResume()
        if (StaticUtil.ruleId.length == 0) return
        viewModel!!.getRuleDetails(StaticUtil.ruleId!!)
            .bindLifeCycle(this)
            .subscribe(Consumer {
                if (distance > 0) {
                    tv_price.text =
                        "预计里程: ${BigDecimalUtil.div( distance.toDouble(),1000.0,2)}公里  预计费用:¥ ${ComputationCostUtil.cost( distance.toDouble() / 1000, viewModel!!.model!!)}元"
                } else {
                    tv_price.text = ""
                }
            }, Consumer<Throwable> { })

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_establish
    }

    /**
     * Request codes 101 (rule template), 102 (destination) and 103 (city) must match the branches
     * in onActivityResult.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_right -> {
                finish()
            }
            R.id.tv_name -> {
                var bundle = Bundle()
                bundle.putString("id", StaticUtil.ruleId)
                MyApplication.openActivity(this, RuleDetailsActivity::class.java, bundle)
            }
            R.id.iv_edit -> {
                MyApplication.openActivityForResult(this, RuleTemplateActivity::class.java, 101)
            }
            R.id.tv_orderRemind_setting -> {//语音播报设置
                MyApplication.openActivity(this, VoiceSettingActivity::class.java)
            }
            //选择城市
            R.id.tv_left -> {
                MyApplication.openActivityForResult(this, ChoiceCityActivity::class.java, 103)
            }
            R.id.tv_endAdd -> {
                var bundle = Bundle()
                bundle.putString("start", tv_startAdd.text.toString())
                // The bundle built here is not passed to openActivityForResult, so
                // LocationActivity receives no start address.
                MyApplication.openActivityForResult(this, LocationActivity::class.java, 102)
            }
            R.id.tv_enter -> {


                // Validation runs in order: pickup present, rule chosen, phone format, then
                // user-type checks. Each failure shows a message or opens another screen and
                // returns without creating the order.
                viewModel?.let { model ->
                    if (TextUtils.isEmpty(AbStrUtil.tvTostr(tv_startAdd))) {
                        ToastUtil.showTopSnackBar(this, "请选择起点")
                        return
                    }
                    // Without a rule the user is sent to AddRuleActivity with type "0"; the order
                    // is not created until they submit again.
                    if (TextUtils.isEmpty(StaticUtil.ruleId)) {//判断是否有行程规则
                        var bundle = Bundle()
                        bundle.putString("type", "0")
                        MyApplication.openActivity(this, AddRuleActivity::class.java, bundle)
                        return

                    }
                    // An empty phone is accepted; only a non-empty value must pass isMobile.
                    if (!StringUtil.isEmpty(viewModel!!.cateModel.cphone) && !StringUtil.isMobile(
                            viewModel!!.cateModel.cphone
                        )
                    ) {
                        ToastUtil.showTopSnackBar(this, "手机号格式不正确")
                        return
                    }
                    // Any userType other than "0" to "3" returns without creating an order and
                    // without a message.
                    if ("1" == StaticUtil.userType || "2" == StaticUtil.userType || "3" == StaticUtil.userType || "0" == StaticUtil.userType) {
                        if ("0" == StaticUtil.userType) {
                            if (!isCanSms()) {
                                ToUploadSkmPopDialog.Builder(this)
                                    .setContent("账户余额不足，去充值")
                                    .setConfirm("去充值")
                                    .setOnConfirmClickListener(object :
                                        ToUploadSkmPopDialog.OnConfirmClickListener {
                                        override fun onConfirm() {
                                            MyApplication.openActivity(
                                                this@OrderEstablishActivity,
                                                BalanceDetailsActivity::class.java
                                            )
                                        }
                                    })
                                    .create()
                                    .showAtLocation(mRootView, Gravity.CENTER, 0, 200)
                                return
                            }
                            // Once the current time is past overdueTime, the integer part of
                            // accountBalance is used as a remaining count. For example, "3.0"
                            // gives 3 and lets the order through, while "0.0" shows the purchase
                            // dialog. Before overdueTime the count is not checked.
                            if (System.currentTimeMillis() > StaticUtil!!.overdueTime) {//判断是否在有效期
                                val substring =
                                    StaticUtil.accountBalance!!.split(".").get(0).toInt()
                                if (substring <= 0) {//判断剩余次数
                                    ToUploadSkmPopDialog.Builder(this)
                                        .setContent("使用次数不足，前往会员中心购买")
                                        .setConfirm("去购买")
                                        .setOnConfirmClickListener(object :
                                            ToUploadSkmPopDialog.OnConfirmClickListener {
                                            override fun onConfirm() {
                                                MyApplication.openActivity(
                                                    this@OrderEstablishActivity, AccountActivity::class.java
                                                )
                                            }
                                        })
                                        .create()
                                        .showAtLocation(mRootView, Gravity.CENTER, 0, 200)
                                    return
                                }
                            }

                        }
                        // The raw response is parsed as JSON; only a "result" of "0" counts as
                        // success and can trigger the announcement. getString throws if the key is
                        // missing.
                        model.CrreateOrder().bindLifeCycle(this).subscribe(Consumer {
                            val json = JSONObject(it)
                            if (json.getString("result") == "0") {
                                //开始播报语音
                                if (isPlay) startVideo()
                            }
                        }, Consumer {
                            toastFailure(it)
                        })
                    } else {
                        return
                    }
                }
            }
        }
    }


    //开启语音播报
    fun startVideo() {
        if (mTts == null) return
        // Decreases the local count by one when it is at least 1, e.g. "3.0" becomes "2.0"; "0.0"
        // is left as is. This changes only the value in StaticUtil.
        if (StaticUtil!!.accountBalance!!.split(".").get(0).toInt() >= 1) {
            StaticUtil!!.accountBalance =
                "${StaticUtil!!.accountBalance!!.split(".").get(0).toInt() - 1}.0"
        }
        val creatOrderTime = StaticUtil.creatOrderTime.replace(":", "").toInt()
        var price = 0.0
        var qibu = 0.0
        var pullqibu = 0.0
        var kilometre = 0.0
        // Picks the first time slot that matches the order time. Times like "22时00分" become 2200.
        // Equal start and end match any time. An end before the start spans midnight: with 2200 to
        // 600, 2330 matches the first branch and 130 the second. If no slot matches, all four
        // values stay 0.0. Throws if the rule model is not loaded.
        for (it in viewModel?.model?.dataObject!!.timeAndPriceList) {
            val startTime = it.starttime.replace("时", "").replace("分", "").toInt()
            val endTime = it.endtime.replace("时", "").replace("分", "").toInt()
            if (endTime == startTime) {
                price = it.price.toDouble()
                qibu = it.qibu.toDouble()
                pullqibu = it.pullqibu.toDouble()
                kilometre = it.kilometre.toDouble()
                break
            }
            if (endTime < startTime) {//如果结束时间比开始时间小，也就是说设置时间段为跨天
                if (startTime <= creatOrderTime && 2400 >= creatOrderTime) {//判断目前的时间是否在跨天时段中
                    price = it.price.toDouble()
                    qibu = it.qibu.toDouble()
                    pullqibu = it.pullqibu.toDouble()
                    kilometre = it.kilometre.toDouble()
                    break
                } else if (0 <= creatOrderTime && endTime >= creatOrderTime) {
                    price = it.price.toDouble()
                    qibu = it.qibu.toDouble()
                    pullqibu = it.pullqibu.toDouble()
                    kilometre = it.kilometre.toDouble()
                    break
                }
            }
            if (startTime <= creatOrderTime && endTime >= creatOrderTime) {
                price = it.price.toDouble()
                qibu = it.qibu.toDouble()
                pullqibu = it.pullqibu.toDouble()
                kilometre = it.kilometre.toDouble()
                break
            }
        }


        isNormalStartPlay = SharePrefUtil.getBoolean(this, "normalStartOrderRemind", false)
        isCustomStartPlay = SharePrefUtil.getBoolean(this, "customStartOrderRemind", false)
        mCustomStartContent = SharePrefUtil.getString(this, "customStartOrderRemindContent", "")
        // The standard announcement takes priority over the custom one; if neither is enabled,
        // nothing is spoken. Amounts are multiplied by the premium, e.g. price 10 at premium "1.2"
        // is read as 12.
        if (isNormalStartPlay) {
            start("行程开始，当前起步价${BigDecimalUtil.mul(price,StaticUtil.premium.toDouble())}元，含${qibu}公里，超出后每${kilometre}公里${BigDecimalUtil.mul(pullqibu,StaticUtil.premium.toDouble())}元。免费等待${viewModel!!.model!!.dataObject.waittime}分钟，超出后每${viewModel!!.model!!.dataObject.timeouttime}分钟${BigDecimalUtil.mul(viewModel!!.model!!.dataObject.timeout.toDouble(),StaticUtil.premium.toDouble())}元。请系好安全带，祝您行程愉快！")
        } else if (isCustomStartPlay) {
            start(mCustomStartContent)

        }


    }

    /**
     * resultCode is not checked, so a cancelled rule screen still re-runs viewModel.init and
     * reapplies the style selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            viewModel!!.init()
            if (StaticUtil.style == "D") {
                spinnerStyle.setSelection(0)
            } else {
                spinnerStyle.setSelection(1)
            }
        } else if (requestCode == 102) {//获取终点
            // Only a result that carries a serializable "bean" updates the destination; otherwise
            // the old destination and route are kept.
            if (data == null || data?.getSerializableExtra("bean") == null) return
            StaticUtil.creatOrderTime = GetDateTimeUtil.getHm()
            val bean = data?.getSerializableExtra("bean") as LocationModel
            tv_endAdd.text = bean.title
            viewModel?.let { model ->
                if (data!!.getIntExtra("end", -1) == 0) {
                    viewModel!!.addSearchHistory(bean)
                        .bindLifeCycle(this)
                        .subscribe(Consumer<String> { }, Consumer {
                            toastFailure(it)
                        })
                }
                viewModel?.let {
                    it.endLatlng = LatLng(bean.lat, bean.lon)
                }
                model.cateModel.endAddr = bean.title
                // Stored in the same "lat,lon" form that init parses from the endjwd extra.
                model.cateModel.endjwd = "${bean.lat},${bean.lon}"
                model.cateModel.mudiCity = bean.cityName
            }


            // 规划线路
            val stNode: PlanNode =
                PlanNode.withLocation(viewModel?.statlatlng)//准备的是起始点和终点的经纬度
            val enNode: PlanNode = PlanNode.withLocation(viewModel?.endLatlng)
            // Starts a new route search; its listener resets distance and rebuilds tv_price for
            // the new destination.
            mSearch!!
                .drivingSearch(DrivingRoutePlanOption().from(stNode).to(enNode)) // 开车行驶路线的设置
        } else if (requestCode == 103) {//获取城市
            if (data == null) return
            // Only the title label changes; no cateModel field or route is updated for the chosen
            // city.
            tv_left.text = data?.getStringExtra("city")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the route search; no later search may use mSearch after this.
        mSearch!!.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops the confirmation sound if the screen is left while it is still playing or running.
        if (mediaPlayerUtil.isPlaying() || mediaPlayerUtil.isRunning()) {//停止播放
            mediaPlayerUtil.stop()
        }
    }
}
