/*
 * Drives the driver's main screen: it holds the current order, map position and account data
 * returned by the server, and copies much of it into global StaticUtil fields and shared
 * preferences for other screens to read. Each request method builds a JSON command string, passes
 * it to retrofit.getData, and returns an RxJava Single whose success handler parses the reply with
 * Gson. bind and activity must be set before any method that touches views, the map or
 * preferences, and init also needs activity because packageInfo is read from it. orderno, filled
 * by getMain, feeds endService, Pay and PaymentResult, while getRuleDetails reads mainModel
 * without a null check and so needs comeOrder to have succeeded first.
 */
package com.dorrivik.trip.app.ui.main.viewmodel

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ObservableField
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder
import com.allenliu.versionchecklib.v2.builder.UIData
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLng
import com.google.gson.Gson
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.customview.MarqueeTextView
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.service.GaoDeLocationService
import com.dorrivik.trip.app.ui.dialog.PayDialog
import com.dorrivik.trip.app.ui.dialog.QRCodeDialog
import com.dorrivik.trip.app.ui.entrance.SignInActivity
import com.dorrivik.trip.app.ui.entrance.WebViewActivity
import com.dorrivik.trip.app.ui.main.model.CreateOrderModel
import com.dorrivik.trip.app.ui.main.model.MainModel
import com.dorrivik.trip.app.ui.main.model.OrderPayTimeModel
import com.dorrivik.trip.app.ui.main.model.OrderRuleModel
import com.dorrivik.trip.app.ui.mine.model.AliPayInfoBean
import com.dorrivik.trip.app.ui.mine.model.AliPayModel
import com.dorrivik.trip.app.ui.mine.model.MineModel
import com.dorrivik.trip.app.ui.mine.model.MyModel
import com.dorrivik.trip.app.ui.mine.model.UpDataModel
import com.dorrivik.trip.app.ui.mine.model.WxPayModel
import com.dorrivik.trip.app.util.AppManager
import com.dorrivik.trip.app.util.BadgeUtils
import com.dorrivik.trip.app.util.GlideUtil
import com.dorrivik.trip.app.util.Md5Util
import com.dorrivik.trip.app.util.SharePrefUtil
import com.dorrivik.trip.app.util.SharedPreferencesUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.StringUtil
import com.dorrivik.trip.app.util.TimeUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.app.util.abLog
import com.dorrivik.trip.databinding.ActivityMain2Binding
import io.reactivex.Single
import java.util.ArrayList
import java.util.HashMap

class MainViewModel() : BaseViewModel() {
    /**
     * lateinit: reading it, or aMap, before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bind: ActivityMain2Binding
    var mineModel: MineModel? = null//我的数据
    /**
     * Set by getMain; true only when haveorder is exactly "1", so null or any other value means no
     * order.
     */
    var isHaveOrder = false
    private var isLocation = false
    /**
     * Set to true by getUpadate when the server reports a higher version number; nothing here
     * resets it to false.
     */
    var isNew = false
    var mainModel: MainModel? = null
    /**
     * Built by comeOrder and carrying only createtime and endtime copied from the order reply.
     */
    var timeModel: OrderPayTimeModel? = null
    var model: OrderRuleModel? = null//计价规则
    var versionCode: Int = 0
    /**
     * Order number shared by several requests; getMain overwrites it only with a non-empty value,
     * so an earlier number stays when the server returns a blank one.
     */
    var orderno = ""

    /**
     * init sets both to empty strings so the bound views start with text instead of null.
     */
    var ordernum = ObservableField<String>()
    var income = ObservableField<String>()

    /**
     * Cleared by the first map touch and set again by moveMap.
     */
    private var followMove = true//地图跟随移动
    /**
     * Lazy, so the first access fixes the map of bind.mapView; bind must already be assigned.
     */
    val aMap by lazy { bind.mapView.map }
    /**
     * Mirrors the announcement list of the latest getMain reply, replaced as a whole on each
     * success.
     */
    private val annoAndAdverListz by lazy { ArrayList<MainModel.annoAndAdverModel>() }
    /**
     * Passed to SingleCompose.compose by getMain and comeOrder; it turns false only after a
     * getMain reply has been fully processed.
     */
    private var isFirst = true//是否首次进入页面
    var orderstate = ""
    var distance = "0"//司机行驶距离
    var fare = "0"//代收费用
    var waitingtime: String = "0"
    var cphone = ""
    var isfree = "0"//是否支持起步免费
    var freetimes = "0"//免费等待时长
    var useUpdate = "0" //是否使用阶梯价1：是 0：否
    /**
     * Reading versionCode forces the lazy packageInfo lookup, which throws if activity is null.
     */
    fun init() {
        versionCode = packageInfo.versionCode
        ordernum.set("")
        income.set("")
    }

    /**
     * Turns on the location layer, starts GaoDeLocationService, then centres the map on the cached
     * coordinates.
     */
    fun initMap() {
        aMap.isMyLocationEnabled = true
        // Any touch stops following; only moveMap turns it back on.
        aMap.setOnMapTouchListener { _ -> if (followMove) followMove = false }
        activity?.startService(Intent(activity, GaoDeLocationService::class.java))
        //直接使用缓存中的定位点信息，加快定位速度
        StaticUtil.lat =
            SharePrefUtil.getString(activity, "lat", "39.907851").toDouble()
        StaticUtil.lon =
            SharePrefUtil.getString(activity, "lng", "116.404844").toDouble()
        moveMap()
    }

    /**
     * Centres the map on StaticUtil.lat and StaticUtil.lon at zoom 16, so it uses whatever
     * coordinates were last written there.
     */
    fun moveMap() {
        val mapStatus = MapStatus.Builder()
            .target(LatLng(StaticUtil.lat, StaticUtil.lon)).zoom(16f).build()
        aMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
        if (!followMove) {
            followMove = true
        }
    }

    /**
     * Requests the firstPage command for the current uid and equipid and spreads the reply over
     * the observable fields, the unread-message badge and the order flags.
     */
    fun getMain(): Single<String> {
        val json =
            "{\"cmd\":\"firstPage\",\"uid\":\"" + StaticUtil.uid + "\",\"equipid\":\"" + StaticUtil.equipid + "\"}"
        abLog.e("主页", json)
        return retrofit.getData(json).async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(result: String) {
                    val mainModel = Gson().fromJson(result, MainModel::class.java)
                    StaticUtil.ifTimeKm = mainModel.dataObject.ifTimeKm
                    ordernum.set(mainModel.dataObject.ordernum)
                    // An empty income shows as "0" rather than a blank field.
                    if (TextUtils.isEmpty(mainModel.dataObject.income)) {
                        income.set("0")
                    } else {
                        income.set(mainModel.dataObject.income)
                    }
                    // parseInt throws on an empty or non-numeric newMsg, which stops onSuccess
                    // before the order flags and announcement list below are updated.
                    if (Integer.parseInt(mainModel.dataObject.newMsg) > 0) {
                        bind.isNew.visibility = View.VISIBLE
                        bind.isNew.text = mainModel.dataObject.newMsg
                        // A null type or a type string not matched below gets no launcher badge;
                        // the first case sets the badge only while the app is in the background.
                        val type = BadgeUtils.getMobileType();
                        if (type != null) {
                            when (type) {
                                "Xiaomi", "oppo" -> {
                                    if (!BadgeUtils.isForeground()) {
                                        BadgeUtils.setXiaoMiBadgeNum(
                                            baseContext,
                                            Integer.parseInt(mainModel.dataObject.newMsg)
                                        )
                                    }
                                }
                                "vivo" -> {
                                    BadgeUtils.setVivoBadgeNum(
                                        baseContext,
                                        Integer.parseInt(mainModel.dataObject.newMsg)
                                    )
                                }
                                "samsung" -> {
                                    BadgeUtils.setSamsungBadge(
                                        baseContext,
                                        Integer.parseInt(mainModel.dataObject.newMsg)
                                    )
                                }
                                "HUAWEI" -> {
                                    BadgeUtils.setHuaWeiBadgeNum(
                                        baseContext,
                                        Integer.parseInt(mainModel.dataObject.newMsg)
                                    )
                                }
                            }
                        }

                    } else {
                        // A count of zero hides the label; the launcher badge is not cleared here.
                        bind.isNew.visibility = View.GONE
                    }
                    isHaveOrder = mainModel.dataObject.haveorder == "1"
                    if (!TextUtils.isEmpty(mainModel.dataObject.orderno)) {
                        orderno = mainModel.dataObject.orderno
                    }
                    // Clear before addAll so the list is replaced, not appended; addAll throws if
                    // annoAndAdverList is null.
                    annoAndAdverListz.clear()
                    annoAndAdverListz.addAll(mainModel.dataObject.annoAndAdverList)
                    // Later calls pass false to SingleCompose.compose.
                    isFirst = false

                }
            }, activity, isFirst))
    }

    //获取已到达接口
    fun comeOrder(orderno: String): Single<String> {
        // The orderno parameter is sent as is; the orderno field is not changed by this method.
        val json = "{\"cmd\":\"comeOrder\",\"orderno\":\"$orderno\"}"
        Log.e("json", json)
        return retrofit.getData(json).async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(result: String) {
                    mainModel = Gson().fromJson(result, MainModel::class.java)
                    // States 4 to 7 return early: mainModel already holds the new reply, but every
                    // field set below keeps its previous value.
                    when (mainModel!!.dataObject.state) {
                        "4", "5", "6", "7" -> return
                    }
                    isfree = mainModel!!.dataObject.isfree
                    freetimes = mainModel!!.dataObject.freetimes
                    useUpdate = mainModel!!.dataObject.useUpdate
                    var createtime = mainModel!!.dataObject.createtime
                    // A 19-character timestamp in the form yyyy-MM-dd HH:mm:ss yields "HH:mm" from
                    // characters 11 to 15; any other length leaves the saved time untouched.
                    if (createtime.length==19){
                        SharePrefUtil.saveString(activity,"createOrderTime", createtime.substring(11, 16))
                        StaticUtil.creatOrderTime=createtime.substring(11, 16)
                    }

                    StaticUtil.premium = mainModel!!.dataObject.premium
                    orderstate = mainModel!!.dataObject.orderstate   // 1 到达等候 2 出发等候
                    cphone = mainModel!!.dataObject.cphone
                    distance = mainModel!!.dataObject.mileage
                    // orderstate "1" takes its wait from waitingtime and sets endCountService to
                    // 2; any other value uses waittime and 1, and a null source keeps the previous
                    // waitingtime.
                    if (orderstate == "1") {
                        StaticUtil.endCountService = 2

                        if (mainModel!!.dataObject.waitingtime != null) {
                            waitingtime = mainModel!!.dataObject.waitingtime
                        }

                    } else {
                        StaticUtil.endCountService = 1
                        if (mainModel!!.dataObject.waittime != null) {
                            waitingtime = mainModel!!.dataObject.waittime
                        }

                    }
                    // With a colon, the first part counts 60 of the second, so "3:25" gives 205;
                    // "12" gives 12; text such as "", "3:" or "a:b" throws and falls back to 0.
                    try {
                        if (waitingtime.contains(":")) {
                            var list = waitingtime.split(":")
                            StaticUtil.waitingTime = list[0].toInt() * 60 + list[1].toInt()
                        } else {
                            StaticUtil.waitingTime = waitingtime.toInt()
                        }
                    } catch (e: Exception) {
                        StaticUtil.waitingTime = 0
                    }

                    // countTime is the seconds since createtime minus the wait: created 600 s ago
                    // with waitingTime 205 gives 395. dateToStamp's result is parsed as
                    // milliseconds.
                    if (mainModel!!.dataObject.createtime.length == 19) {
                        val systemTime = System.currentTimeMillis()

                        val creTime = TimeUtil.dateToStamp(mainModel!!.dataObject.createtime)
                        StaticUtil.countTime = ((systemTime - creTime.toLong()) / 1000).toInt()-
                                StaticUtil.waitingTime
                    }

                    // A new object each call, so a timeModel from an earlier order never keeps
                    // stale fields.
                    timeModel = OrderPayTimeModel()
                    timeModel!!.dataObject = OrderPayTimeModel.dataModel()
                    timeModel!!.dataObject.createtime = mainModel!!.dataObject.createtime
                    timeModel!!.dataObject.endtime = mainModel!!.dataObject.endtime
                    fare = mainModel!!.dataObject.settlemoney
                    // Copies addresses, coordinates, rule id, phone and terminal into cateModel
                    // for later use.
                    cateModel.createAddr = mainModel!!.dataObject.createaddr
                    cateModel.endAddr = mainModel!!.dataObject.endaddr
                    cateModel.createjwd = mainModel!!.dataObject.createjwd
                    cateModel.endjwd = mainModel!!.dataObject.endjwd
                    cateModel.mbid = mainModel!!.dataObject.mbid
                    cateModel.cphone = mainModel!!.dataObject.cphone
                    cateModel.terminalId=mainModel!!.dataObject.terminalId
                }
            }, activity, isFirst))
    }


    //获取计价论述
    fun getRuleDetails(RuleId: String): Single<String> {
        // Requests the pricing rule for the given mbid and adds the current order's number, id and
        // free-wait settings to the parsed model.
        val json = "{\"cmd\":\"jijiarule\",\"mbid\":\"" + RuleId + "\"}"
        return retrofit.getData(json).async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(result: String) {
                    // model is replaced on each reply; the ?. calls skip the copies when
                    // dataObject is null.
                    model = Gson().fromJson(result, OrderRuleModel::class.java)
                    model?.dataObject?.orderNum = orderno
                    // mainModel!! throws if no comeOrder reply has been stored yet.
                    model?.dataObject?.orderId = mainModel!!.dataObject.id
                    model?.dataObject?.freetimes = freetimes
                    model?.dataObject?.isfree = isfree
                    model?.dataObject?.useUpdate = useUpdate


                }
            }, activity))
    }

    /**
     * A getter, so each read rebuilds the payload with the current orderno; PaymentResult uses it,
     * and the methods declaring a local json shadow it.
     */
    private val json: String get() = "{\"cmd\":\"getPayState\",\"orderNum\":\"" + orderno + "\"}"
    /**
     * Lazy lookup of this app's own package; activity!! throws if activity is still null at first
     * access.
     */
    val packageInfo: PackageInfo by lazy {
        activity!!.getApplicationContext().getPackageManager()
            .getPackageInfo(activity!!.getPackageName(), 0)
    }

    //检查更新
    fun getUpadate(): Single<String> {
        // Asks the server for the latest version and, when it is newer, starts a background
        // download of downurl.
        val json = "{\"cmd\":\"checkUpdate\"}"
        return retrofit.getData(json).async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(result: String) {
                    val updateModel = Gson().fromJson(result, UpDataModel::class.java)
                    // Compares the installed versionCode with the server's num: 12 against "13"
                    // starts the update path; parseInt throws on a non-numeric num.
                    if (versionCode < Integer.parseInt(updateModel.dataObject.num)) {
                        isNew = true
                        downUrl = updateModel.dataObject.downurl
                        if (isNew) {
                            // An empty download URL skips the update silently even though isNew is
                            // already true.
                            if (!TextUtils.isEmpty(downUrl)) {
                                // From API 30 the download starts only with all-files access;
                                // without it the user is sent to the settings screen and this call
                                // does not start the download.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    if (Environment.isExternalStorageManager()) {
                                        AllenVersionChecker
                                            .getInstance()
                                            .downloadOnly(
                                                UIData.create().setDownloadUrl(downUrl)
                                                    .setTitle("提示").setContent("是否立即更新")
                                            )
                                            .setNotificationBuilder(
                                                NotificationBuilder.create()
                                                    .setRingtone(true)
                                                    .setIcon(R.mipmap.ic_logo)
                                                    .setTicker("版本更新")
                                                    .setContentTitle("版本更新")
                                                    .setContentText("正在下载....")
                                            )
                                            .setShowDownloadingDialog(false)  // 下载过程中不显示对话框
                                            .executeMission(activity)
                                    } else {
                                        val intent =
                                            Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                                        activity!!.startActivity(intent)
                                    }
                                } else {
                                    // Below API 30 the download starts with no storage-access
                                    // check.
                                    AllenVersionChecker
                                        .getInstance()
                                        .downloadOnly(
                                            UIData.create().setDownloadUrl(downUrl)
                                                .setTitle("提示").setContent("是否立即更新")
                                        )
                                        .setNotificationBuilder(
                                            NotificationBuilder.create()
                                                .setRingtone(true)
                                                .setIcon(R.mipmap.ic_logo)
                                                .setTicker("版本更新")
                                                .setContentTitle("版本更新")
                                                .setContentText("正在下载....")
                                        )
                                        .setShowDownloadingDialog(false)  // 下载过程中不显示对话框
                                        .executeMission(activity)
                                }
                            }
                        }
                    }
                }
            }, activity))
    }

    /**
     * URL taken from the most recent update reply that reported a newer version.
     */
    var downUrl = ""


    //结束服务按钮
    fun endService(
        showPayDialog: Boolean,
        payinterface: PayDialog.PayCallBack
    ): Single<String> {
        // Ends the trip with the generateOrder command; the map is serialised by Gson, so quotes
        // in values such as the address are escaped.
        val map = HashMap<String, String>()
        map["cmd"] = "generateOrder"
        map["orderNum"] = orderno
        // Callers must set settlemoney and mileage first; otherwise the defaults "0" are sent.
        map["settlemoney"] = settlemoney
        map["mileage"] = mileage
        map["endaddr"] = StaticUtil.mCurrentPoi
        map["mudicity"] = StaticUtil.city
        // Coordinates are sent as "lat,lon" from the last position stored in StaticUtil.
        map["endjwd"] = StaticUtil.lat.toString() + "," + StaticUtil.lon.toString()
        map["equipid"] = StaticUtil.equipid
        // fare takes the settled amount before the request is sent, so Pay uses this amount even
        // if the request fails.
        fare = settlemoney
        Log.e("json", Gson().toJson(map))
        return retrofit.getData(Gson().toJson(map)).async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(result: String) {
                    // A local cphone from this reply; the cphone field is left unchanged.
                    var cphone = Gson().fromJson(result, MainModel::class.java).dataObject.cphone
                    val timeModel = Gson().fromJson(result, OrderPayTimeModel::class.java)
                    // Without showPayDialog the reply is used only for the clean-up below.
                    if (showPayDialog) {
                        PayDialog.showInput(
                            activity!!, orderno, mileage, timeModel,
                            settlemoney, "", "", "", "", cphone, payinterface
                        )
                    }
                    // Reminder flags and StaticUtil.EndService are reset whether or not the dialog
                    // was shown.
                    SharePrefUtil.saveBoolean(activity, "orderSms", false)
                    SharePrefUtil.saveBoolean(activity, "orderSmsEnd", false)
                    StaticUtil.EndService()
                }
            }, activity))
    }


    /**
     * Amount and distance sent by endService, set by the caller before ending a trip.
     */
    var mileage = "0"
    var settlemoney = "0"
    /**
     * Filled from the order reply in comeOrder.
     */
    var cateModel: CreateOrderModel = CreateOrderModel()


    //支付二维码
    fun Pay(type: String): Single<String> {
        // Requests a payment QR code for fare; type "1" is read as a WxPayModel and "2" as an
        // AliPayModel, and any other type sends the request but shows nothing.
        val json =
            "{\"cmd\":\"payOrderNative\",\"orderNum\":\"" + orderno + "\",\"money\":\"" + fare + "\",\"payType\":\"" + type + "\"}"
        abLog.e("获取支付二维码", json)
        return retrofit.getData(json).async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(result: String) {
                    if (type == "1") {
                        val wxPayModel = Gson().fromJson(result, WxPayModel::class.java)
                        QRCodeDialog.showInput(activity!!, wxPayModel.dataObject.payInfo.codeurl)
                    } else if (type == "2") {
                        val aliPayModel = Gson().fromJson(result, AliPayModel::class.java)
                        // payInfo is itself a JSON string, so it is parsed a second time to reach
                        // the QR code.
                        val bean = Gson().fromJson(aliPayModel.dataObject.payInfo, AliPayInfoBean::class.java)
                        QRCodeDialog.showInput(
                            activity!!, bean.alipay_trade_precreate_response.qr_code
                        )
                    }
                }
            }, activity))
    }

    /**
     * Unlike the other requests it skips SingleCompose and the empty doOnSuccess does nothing, so
     * the caller handles the raw result.
     */
    fun PaymentResult(): Single<String> {
        return retrofit.getData(json).async().doOnSuccess {
        }
    }


    //滚动条
    private fun getFlipperText(model: MainModel.annoAndAdverModel): MarqueeTextView {
        // Inflated with a null root, so the view carries no layout parameters from a parent until
        // it is added somewhere.
        val textView =
            LayoutInflater.from(activity).inflate(R.layout.filpper_news, null).findViewById<MarqueeTextView>(
                R.id.text
            )
        textView.text = model.title
        // A tap opens WebViewActivity with this item's contenturl and title.
        textView.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", model.contenturl)
            bundle.putString("title", model.title)
            MyApplication.openActivity(activity, WebViewActivity::class.java, bundle)
        }
        return textView
    }

    /**
     * Loads the user's account; a blocked account forces a logout, and the account data is then
     * copied into StaticUtil and preferences.
     */
    fun getMine(): Single<String> {
        val json =
            "{\"cmd\":\"userInfo\",\"uid\":\"" + StaticUtil.uid + "\",\"equipid\":\"" + StaticUtil.equipid + "\"}"
        return retrofit.getData(json).async().doOnSuccess {
            mineModel = Gson().fromJson(it, MyModel::class.java).dataObject
            // An empty state or "0" counts as normal; any other value clears uid and phone in
            // memory and preferences, closes the activities and opens SignInActivity.
            if (!StringUtil.isEmpty(mineModel!!.state) && mineModel!!.state != "0") {
                ToastUtil.showToast("用户账号有异常，请联系管理员")
                StaticUtil.uid = ""
                StaticUtil.phone = ""
                val sp = activity?.getSharedPreferences(SharedPreferencesUtil.NAME, Activity.MODE_PRIVATE)
                // commit writes synchronously, so the cleared ids are stored before the activities
                // close.
                sp?.edit()?.putString("uid", "")?.putString("phone", "")?.commit()
                AppManager.finishAllActivity()
                activity?.finish()
                MyApplication.openActivity(activity, SignInActivity::class.java)
            }
            // This block runs even after the logout above, so the account data is still copied.
            mineModel?.let { model ->
                GlideUtil.glideLoad(activity, model.icon, bind.ivMine)
                StaticUtil.icon = model.icon
                StaticUtil.ifQiangdan = model.ifQiangdan
                StaticUtil.ifTindan = model.ifTindan
                StaticUtil.associate = model.associate
                StaticUtil.msastate = model.msastate
                StaticUtil.updateFee = model.updateFee
                StaticUtil.duanxinfee = model.duanxinfee
                StaticUtil.assSwitch = model.assSwitch
                StaticUtil.collectioncode = model.collectioncode
                StaticUtil.locationSwitch = model.locationSwitch
                StaticUtil.overdueTime = model.overdueTime
                // An empty balance is stored as "0" so later readers do not receive a blank
                // string.
                if (StringUtil.isEmpty(model.walletbalance)) {
                    StaticUtil.walletbalance = "0"
                } else StaticUtil.walletbalance = model.walletbalance
                StaticUtil.ruleId = model.mbid
                StaticUtil.ruleName = model.mbname
                StaticUtil.accountBalance = model.accountbalance

                Log.e("password", Md5Util.md5Encode("123456"))
                // A null password is stored as "", so the key always exists after this call.
                if (model.password != null)
                    SharePrefUtil.saveString(activity, "PayPassword", model.password)
                else
                    SharePrefUtil.saveString(activity, "PayPassword", "")

                // orderfg "1" selects style "E"; any other value, including null, selects "D".
                if (model.orderfg == "1") {
                    StaticUtil.style = "E"

                } else {
                    StaticUtil.style = "D"

                }
                // Each reminder flag is true only for "1"; null or any other value stores false.
                SharePrefUtil.saveBoolean(
                    activity,
                    "normalStartOrderRemind",
                    "1" == model.biaozhuyuyinstatebegin
                )
                SharePrefUtil.saveBoolean(
                    activity,
                    "normalEndOrderRemind",
                    "1" == model.biaozhuyuyinstateend
                )
                SharePrefUtil.saveBoolean(
                    activity,
                    "customStartOrderRemind",
                    "1" == model.zidingyiyuyinstatebegin
                )
                SharePrefUtil.saveBoolean(
                    activity,
                    "customEndOrderRemind",
                    "1" == model.zidingyiyuyinstateend
                )
                SharePrefUtil.saveString(
                    activity,
                    "customStartOrderRemindContent",
                    model.zidingyiyuyinbegin
                )
                SharePrefUtil.saveString(
                    activity,
                    "customEndOrderRemindContent",
                    model.zidingyiyuyinend
                )

            }

        }
    }

}
