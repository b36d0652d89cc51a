/*
 * Runs the home screen. init wires up the view model, the title, the click handlers, an optional
 * location-permission request and a version check, and each onResume refreshes the home data once
 * a uid exists. EventBus delivers location fixes, payment results and title changes on the main
 * thread, and the handler queries payment status again 3 s after each empty message. When the
 * refreshed data reports an unfinished order, refresh fetches it with comeOrder and goBack reopens
 * the matching trip page. The location button works without signing in, while every other entry
 * requires StaticUtil.isSignIn.
 */
package com.dorrivik.trip.app.ui.main.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.baidu.navisdk.adapter.IBaiduNaviManager
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.event.HomeTitleEvent
import com.dorrivik.trip.app.event.PayEvent
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.dialog.PayAfterDialog
import com.dorrivik.trip.app.ui.dialog.PermissionDialogFra
import com.dorrivik.trip.app.ui.main.viewmodel.MainViewModel
import com.dorrivik.trip.app.ui.mine.activity.MessageActivity
import com.dorrivik.trip.app.ui.mine.activity.MineActivity
import com.dorrivik.trip.app.util.SharePrefUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.StringUtil
import com.dorrivik.trip.databinding.ActivityMain2Binding
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页：地图与自身位置、今日订单数和收入、未读消息角标、未完成订单的恢复、版本检查，以及工作台、扫码开单、
 * 创建订单、首页设置、我的、消息的入口。
 */
class MainActivity : BaseActivity<ActivityMain2Binding, MainViewModel>(), View.OnClickListener {

    /**
     * This is the explanation dialog that requestLocation shows each time before it asks for
     * location permission.
     */
    var mPermissionDialogFra: PermissionDialogFra? = null

    /**
     * PayResultLambda 在订单仍未支付（paystate "0"）时发来一条空消息：稍后再查一次支付状态。
     */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        // Only plain messages reach handleMessage. Runnables posted with postDelayed, such as
        // PaySuccessDismissRunnable, run directly and start no payment query.
        override fun handleMessage(msg: Message) {
            // Each message schedules one query 3000 ms later. While the order stays unpaid,
            // PayResultLambda sends another message, so the query repeats every 3 s.
            postDelayed({
                viewModel?.PaymentResult()?.bindLifeCycle(this@MainActivity)
                    ?.subscribe(PayResultLambda(this@MainActivity), Consumer { toastFailure(it) })
            }, 3000)
        }
    }

    /** 首次定位成功后把地图移到自身位置 */
    private var isLocated = false

    override fun getLayoutId(): Int {
        return R.layout.activity_main2
    }

    override fun getBaseViewModel(): MainViewModel {
        return MainViewModel()
    }

    override fun init() {
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        viewModel?.let {
            // The view model gets the binding before its init runs.
            it.bind = binding
            binding.viewmodel = it
            it.init()
        }
        // With the stored defaults, an empty title keeps the layout's own text, and the title is
        // shown unless it was switched off.
        showTitle(SharePrefUtil.getString(this, "title", ""), SharePrefUtil.getBoolean(this, "showTitle", true))

        findViewById<ImageView>(R.id.ivMine).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_msg).setOnClickListener(this)
        findViewById<View>(R.id.llGzt).setOnClickListener(this)
        findViewById<View>(R.id.llCreate).setOnClickListener(this)
        findViewById<View>(R.id.llSmkd).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivSet).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivLocation).setOnClickListener(this)

        // 首次进入申请定位权限；被拒绝过则不再主动弹出，等用户点定位按钮时再申请
        if (!SharePrefUtil.getBoolean(this, "Denied", false)) {
            requestLocation(InitPermissionCallback(this))
        }

        // Only errors are handled here; the version result is left to the view model.
        viewModel!!.getUpadate().bindLifeCycle(this).subscribe({
        }, { toastFailure(it) })
    }

    /**
     * Shows the explanation dialog, then requests fine and coarse location. The callback passed in
     * decides what to do with the result.
     */
    private fun requestLocation(callback: com.hjq.permissions.OnPermissionCallback) {
        mPermissionDialogFra = PermissionDialogFra().setContent("定位权限使用说明", "用于在地图上显示您的位置、接收附近订单和计算行程里程")
        mPermissionDialogFra!!.show(supportFragmentManager, "PermissionDialogFra")
        XXPermissions.with(this)
            .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
            .request(callback)
    }

    /**
     * 初始化百度导航引擎（行程中的导航要用）
     */
    fun initNavi() {
        // The navigation manager is global, so a second call returns at once instead of
        // initialising again.
        if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited) {
            return
        }
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is used instead.
        val dir = getExternalFilesDir(null)?.path ?: filesDir.path
        BaiduNaviManagerFactory.getBaiduNaviManager().init(applicationContext, dir, "trip",
            object : IBaiduNaviManager.INaviInitListener {
                override fun onAuthResult(status: Int, msg: String?) {
                    // These callbacks only log. Nothing here waits for or reacts to initSuccess.
                    Log.e("initNavi", "onAuthResult $status $msg")
                }

                override fun initStart() {
                }

                override fun initSuccess() {
                    Log.e("initNavi", "导航引擎初始化成功")
                }

                override fun initFailed(errCode: Int) {
                    Log.e("initNavi", "导航引擎初始化失败 $errCode")
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // MapView needs the activity's resume, pause and destroy passed on to it.
        binding.mapView.onResume()
        // This runs on each resume, so coming back from another page reloads the home data.
        refresh()
    }

    /**
     * 登录后刷新首页数据；有未完成的订单时取回订单并回到行程页面
     */
    private fun refresh() {
        // Nothing is fetched until a user is logged in.
        if (StringUtil.isEmpty(StaticUtil.uid)) {
            return
        }
        // comeOrder is chained inside getMain's success, so isHaveOrder and orderno are read only
        // after getMain has completed. getMine runs alongside it, and its result is handled in the
        // view model.
        viewModel!!.getMain().bindLifeCycle(this).subscribe({
            if (viewModel?.isHaveOrder == true) {
                viewModel!!.comeOrder(viewModel!!.orderno).bindLifeCycle(this)
                    .subscribe({ goBack() }, { toastFailure(it) })
            }
        }, { toastFailure(it) })
        viewModel!!.getMine().bindLifeCycle(this).subscribe({
        }, { toastFailure(it) })
    }

    /**
     * 回到未完成订单的行程页面：comeOrder 已取回订单，这里再取它的计价规则，然后按接单样式打开竖屏或横屏行程页
     */
    fun goBack() {
        // Nothing is reopened when no order has been fetched, or when the order's state is "4",
        // "5", "6" or "7".
        val data = viewModel?.mainModel?.dataObject ?: return
        when (data.state) {
            "4", "5", "6", "7" -> return
        }
        // The pricing rule is fetched by the order's mbid before the page opens, so the trip page
        // receives both the order and its rule.
        viewModel!!.getRuleDetails(viewModel!!.cateModel.mbid).bindLifeCycle(this).subscribe({
            val model = viewModel?.model ?: return@subscribe
            val cateModel = viewModel!!.cateModel
            val bundle = Bundle()
            // Coordinates are stored as "lat,lng" text, so "30.5,114.3" becomes LatLng(30.5,
            // 114.3). Empty text leaves the key out of the bundle.
            if (!TextUtils.isEmpty(cateModel.createjwd)) {
                bundle.putParcelable(
                    "startlatlng",
                    LatLng(cateModel.createjwd.split(",")[0].toDouble(), cateModel.createjwd.split(",")[1].toDouble())
                )
            }
            if (!TextUtils.isEmpty(cateModel.endjwd)) {
                bundle.putParcelable(
                    "endlatlng",
                    LatLng(cateModel.endjwd.split(",")[0].toDouble(), cateModel.endjwd.split(",")[1].toDouble())
                )
            }
            bundle.putSerializable("creaModel", cateModel)
            bundle.putSerializable("model", model)
            bundle.putString("phone", cateModel.cphone)
            // Style "D" opens the portrait trip page; any other value, including an empty one,
            // opens the landscape page.
            if (StaticUtil.style == "D") {
                MyApplication.openActivity(this, ServiceIngActivity::class.java, bundle)
            } else {
                MyApplication.openActivity(this, ServiceIngLandActivity::class.java, bundle)
            }
        }, { toastFailure(it) })
    }

    override fun onClick(v: View?) {
        // The location button is handled before the sign-in check, so it works when logged out.
        if (v?.id == R.id.ivLocation) {
            // After a denial, the button asks for permission again with OnClickPermissionCallback;
            // otherwise it just re-centres the map.
            if (SharePrefUtil.getBoolean(this, "Denied", false)) {
                requestLocation(OnClickPermissionCallback(this))
            } else {
                viewModel?.moveMap()
            }
            return
        }
        if (!StaticUtil.isSignIn(this)) {
            return
        }
        when (v?.id) {
            R.id.ivMine -> MyApplication.openActivity(this, MineActivity::class.java)
            R.id.iv_msg -> {
                // Opening messages hides the unread badge right away.
                findViewById<TextView>(R.id.isNew).visibility = View.GONE
                MyApplication.openActivity(this, MessageActivity::class.java)
            }
            R.id.llGzt -> MyApplication.openActivity(this, GztActivity::class.java)
            R.id.llCreate -> MyApplication.openActivity(this, OrderEstablishActivity::class.java)
            R.id.llSmkd -> MyApplication.openActivity(this, SmkdActivity::class.java)
            R.id.ivSet -> MyApplication.openActivity(this, HomeSetActivity::class.java)
        }
    }

    /**
     * 定位结果：显示自身位置，缓存经纬度供下次启动时先用；首次定位时把地图移过来
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetLocation(location: BDLocation) {
        // Fixes that arrive before the view model exists are dropped.
        val model = viewModel ?: return
        model.aMap.setMyLocationData(
            MyLocationData.Builder().accuracy(location.radius).direction(location.direction)
                .latitude(location.latitude).longitude(location.longitude).build()
        )
        // Every fix overwrites the cached latitude and longitude.
        SharePrefUtil.saveString(this, "lat", location.latitude.toString())
        SharePrefUtil.saveString(this, "lng", location.longitude.toString())
        // Only the first fix moves the map. Later fixes just update the position dot, so the map
        // stays where the user has moved it.
        if (!isLocated) {
            isLocated = true
            model.moveMap()
        }
    }

    /**
     * 行程结束并支付后（ServiceIng 页面发出）：显示支付完成提示，4 秒后关闭，并刷新首页数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(event: PayEvent) {
        // Type "4" shows the reminder to ask the passenger to pay. Any other type shows the dialog
        // with no extra text.
        if (event.type == "4") {
            PayAfterDialog.showInput(this, "请提醒客人支付，在“我的订单”中查看支付情况")
        } else {
            PayAfterDialog.showInput(this, null)
        }
        // onDestroy removes this runnable if the page closes within the 4 s.
        handler.postDelayed(PaySuccessDismissRunnable, 4000)
        refresh()
    }

    /**
     * 首页设置里修改的首页标题及其显示开关
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeTitleEvent(event: HomeTitleEvent) {
        // The title and switch are saved so that init restores them on the next start.
        SharePrefUtil.saveString(this, "title", event.title)
        SharePrefUtil.saveBoolean(this, "showTitle", event.show)
        showTitle(event.title, event.show)
    }

    private fun showTitle(title: String, show: Boolean) {
        val tvHomeTitle = findViewById<TextView>(R.id.tvHomeTitle)
        // 没有设置标题时保留布局里的默认标题
        if (!TextUtils.isEmpty(title)) {
            tvHomeTitle.text = title
        }
        tvHomeTitle.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onDestroy() {
        // The EventBus unregister and the handler cleanup run first, so events, delayed payment
        // queries and the dismiss runnable cannot reach a page being destroyed. The map is
        // destroyed before super.
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
        binding.mapView.onDestroy()
        super.onDestroy()
    }
}
