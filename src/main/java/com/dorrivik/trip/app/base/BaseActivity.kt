/*
 * A base activity that binds a layout, attaches an optional view model and, while resumed with a
 * stored uid, asks the server every 5 seconds whether an assigned order is waiting. When one is,
 * it raises the media volume, plays a sound at 1.3x speed and shows a floating window with the
 * order's details. The window's buttons either reject the order or try to grab it. Grabbing first
 * checks permission, user type and membership time or balance, then opens the order detail screen
 * or a purchase prompt. onCreate builds the binding, the view model and the audio helpers before
 * init, the status bar and loadData run. onResume starts the polling and onPause stops it and any
 * playing sound, while the popup view and window are built once and refilled for each order.
 */
package com.dorrivik.trip.app.base

import android.media.PlaybackParams
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.hjq.window.EasyWindow
import com.luck.picture.lib.tools.ScreenUtils
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.http.BaseCallback
import com.dorrivik.trip.app.http.OkHttpHelper
import com.dorrivik.trip.app.http.Url
import com.dorrivik.trip.app.retrofitnet.exception.dispatchFailure
import com.dorrivik.trip.app.ui.dialog.ProgressDialogUtil
import com.dorrivik.trip.app.ui.dialog.ToUploadSkmPopDialog
import com.dorrivik.trip.app.ui.main.activity.AccountActivity
import com.dorrivik.trip.app.ui.main.activity.OrderDetailActivity
import com.dorrivik.trip.app.ui.main.model.MainModel
import com.dorrivik.trip.app.ui.main.model.OrderBeanModel
import com.dorrivik.trip.app.util.AppManager
import com.dorrivik.trip.app.util.OnNewOrderClickListener
import com.dorrivik.trip.app.util.SharePrefUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.StatusBarBlackWordUtil
import com.dorrivik.trip.app.util.StatusBarUtil
import com.dorrivik.trip.app.util.StringUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.app.util.VolumeUtil
import com.norlafen.mediaplaylib.MediaPlayerUtils

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.Request
import okhttp3.Response

/**
 * desc：BaseActivity for kotlin
 */
abstract class BaseActivity<VB : ViewDataBinding, VM : BaseViewModel?> : AppCompatActivity() {

    /**
     * Assigned in onCreate from getLayoutId(); as a lateinit property it throws if read before
     * onCreate.
     */
    @get:JvmName("binding") protected lateinit var binding: VB
    /**
     * Comes from getBaseViewModel() in onCreate and is set back to null in onDestroy after
     * detachView.
     */
    @JvmField var viewModel: VM? = null
    /**
     * Chooses between R.color.top and R.color.colorTheme in WhiteStatusBar. It only has an effect
     * if it is changed before that call, for example inside init().
     */
    @JvmField var isWhiteStatusBar = true
    /**
     * When false, onCreate skips WhiteStatusBar entirely.
     */
    @JvmField var showWhiteStatusBar = true
    /**
     * Called once in onCreate after the binding exists. Returning null also skips creating the
     * media player and volume helpers.
     */
    protected abstract fun getBaseViewModel(): VM?
    abstract fun getLayoutId(): Int
    fun getBinding(): VB = binding
    fun getViewModel(): VM? = viewModel
    fun setWhiteStatusBar(b: Boolean) { isWhiteStatusBar = b }
    fun setShowWhiteStatusBar(b: Boolean) { showWhiteStatusBar = b }
    /**
     * Runs after the binding and view model are set, and before the status bar and loadData.
     */
    protected abstract fun init()
    protected open fun loadData() {

    }

    /**
     * Called only after a successful rejection, and only when the local class name contains
     * GztActivity or DtOrderActivity.
     */
    private var onNewOrderClickListener: OnNewOrderClickListener? = null

    fun setOnNewOrderClickListener(onNewOrderClickListener: OnNewOrderClickListener) {
        this.onNewOrderClickListener = onNewOrderClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // Lets LiveData-backed binding expressions observe with this activity's lifecycle.
        binding.lifecycleOwner = this
        viewModel = getBaseViewModel()
        if (viewModel != null) {
            viewModel!!.setActivity(this)
            // mediaPlayerUtil is only created when a view model exists; onPause checks that it
            // is initialized before reading it.
            mediaPlayerUtil = MediaPlayerUtils(this)
            // Created only here, so it stays null for activities without a view model.
            volumeUtil = VolumeUtil(this)
        }
        init()
        if (showWhiteStatusBar) {
            // Runs after init(), so the layout's rl_include view is already present for the
            // colorTheme branch.
            WhiteStatusBar()
        }
        loadData()
        AppManager.addActivity(this)
    }

    /**
     * 设置标题，并让返回按钮关闭当前页面
     *
     * @param title
     */
    fun initTitle(title: String) {
        // If the layout lacks tv_title or iv_back, the lookup returns null and the following call
        // throws.
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title


        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    /**
     * 沉浸式状态栏设置
     *
     *
     * 按 isWhiteStatusBar 选择状态栏颜色，并使用深色状态栏文字
     */
    fun WhiteStatusBar() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            if (isWhiteStatusBar) {
                StatusBarUtil.setColorNoTranslucent(this, resources.getColor(R.color.top))
            } else {
                StatusBarUtil.setColorNoTranslucent(this, resources.getColor(R.color.colorTheme))
                // In this branch the layout must contain rl_include, which gets the same theme
                // colour as the status bar.
                findViewById<RelativeLayout>(R.id.rl_include).setBackgroundColor(resources.getColor(R.color.colorTheme))
            }
            // Dark status bar text is applied in both colour branches.
            StatusBarBlackWordUtil.StatusBarLightMode(this)
        }
    }

    fun toastFailure(error: Throwable?) {
        // The progress dialog is dismissed before the error goes to dispatchFailure, so the
        // message is not left behind a spinner.
        ProgressDialogUtil.dismissDialog()
        dispatchFailure(this, error)

    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is detached and dropped before the binding is released.
        viewModel?.run {
            detachView()
            viewModel = null
        }
        binding.unbind()
    }

    override fun onResume() {
        super.onResume()
        // The uid is reread on every resume; an empty one means no polling is started.
        StaticUtil.uid = SharePrefUtil.getString(this, "uid", "")
        if (StringUtil.isEmpty(StaticUtil.uid)) {
            return
        }
        //每5秒查询一次新订单
        mShowOrder = true
        // The first tick comes 5 s after resume, then every 5 s. Errors are swallowed, and onPause
        // disposes this subscription so each resume starts a fresh one.
        mDisposable = Flowable.interval(5, 5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ aLong -> getNewOrder() }) { throwable -> }
    }

    override fun onPause() {
        super.onPause()
        // Cleared first so that an order response arriving after pause does not open the popup,
        // because onShowOrderDialog checks this flag.
        mShowOrder = false
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
        }

        // The isInitialized check covers activities that got no view model and so never created
        // the player.
        if (::mediaPlayerUtil.isInitialized && (mediaPlayerUtil.isRunning || mediaPlayerUtil.isPlaying)) {
            mediaPlayerUtil.stop()
        }
    }

    private fun getNewOrder() {
        StaticUtil.uid = SharePrefUtil.getString(this, "uid", "")
        // No request is sent until both coordinates are non-zero and a uid is stored. A latitude
        // still at 0.0, for example, skips the tick.
        if (0.0 != StaticUtil.lon && 0.0 != StaticUtil.lat && !StringUtil.isEmpty(StaticUtil.uid)) {
            val map = HashMap<String, Any>()
            map["cmd"] = "getIfZhipaidan"
            map["uid"] = StaticUtil.uid
            map["equipid"] = StaticUtil.equipid
            map["lon"] = StaticUtil.lon
            map["lat"] = StaticUtil.lat

            // Only onSuccess acts; failures and errors are ignored and the next tick simply asks
            // again.
            OkHttpHelper.getInstance().post_json(this, Url.THE_SERVER_URL, map, object : BaseCallback<OrderBeanModel>() {

                override fun onBeforeRequest(request: Request?) {

                }

                override fun onFailure(request: Request?, e: Exception?) {

                }

                override fun onSuccess(response: Response?, orderBean: OrderBeanModel?) {
                    // All three must hold: the result is "0", StaticUtil.ifTindan is "0", and
                    // havezhipaiorder is "1".
                    if ("0" == orderBean!!.result && "0" == StaticUtil.ifTindan && "1" == orderBean.dataObject.havezhipaiorder) {
                        var mediaVolume = volumeUtil!!.mediaVolume
                        // Volume is only ever raised here, to the maximum, never lowered.
                        if (mediaVolume < volumeUtil!!.mediaMaxVolume) {
                            volumeUtil!!.setMediaVolume(volumeUtil!!.mediaMaxVolume)
                        }

                        volumeUtil!!.requestAudioFocus()

                        // The raw sound is loaded again for every new order before playback
                        // starts.
                        mediaPlayerUtil.setRawPlay(this@BaseActivity, R.raw.new_order)
                        mediaPlayerUtil.start()
                        val playbackParams = PlaybackParams()
                        //开启变速播放模式
                        playbackParams.speed = 1.3f//（默认为1.0，大于1变速且加速，小于1变速且减速）
                        mediaPlayerUtil.mediaPlayer.playbackParams = playbackParams
                        //显示弹出框
                        onShowOrderDialog(orderBean)
                    }
                }

                override fun onResponse(response: Response?) {

                }

                override fun onError(response: Response?, errorCode: Int, e: Exception?) {

                }
            })
        }
    }

    /**
     * Lateinit because it is only created in onCreate when a view model exists.
     */
    private lateinit var mediaPlayerUtil: MediaPlayerUtils
    private var volumeUtil: VolumeUtil? = null
    /**
     * Gate checked by onShowOrderDialog: true only between onResume with a uid and the next
     * onPause.
     */
    private var mShowOrder: Boolean = false
    /**
     * Inflated once and reused for every later order; its text views are overwritten each time.
     */
    private var mNewOrderView: View? = null
    /**
     * Built once around mNewOrderView and shown again for each order.
     */
    private var mEasyWindow: EasyWindow<*>? = null
    private var mDisposable: Disposable? = null

    fun onShowOrderDialog(orderBean: OrderBeanModel) {
        if (mShowOrder) {
            if (mNewOrderView == null) {
                // Inflated with no parent, so the root has no layout params of its own until they
                // are set below.
                mNewOrderView = LayoutInflater.from(this).inflate(R.layout.dialog_new_order, null)
                val tvTitle =  mNewOrderView!!.findViewById<TextView>(R.id.tvTitle)
                val layoutParams: android.view.ViewGroup.LayoutParams = tvTitle.getLayoutParams()
                // The width is the screen width minus 30 dp. For example, a 1080 px screen at
                // density 3 gives 1080 − 90 = 990 px. The title's LayoutParams object is then also
                // assigned to the root view, so both share it.
                layoutParams.width = ScreenUtils.getScreenWidth(this) - ScreenUtils.dip2px(this, 30f)
                mNewOrderView!!.setLayoutParams(layoutParams)
                  }

            val llItem = mNewOrderView!!.findViewById<LinearLayout>(R.id.llItem)
            val llFy = mNewOrderView!!.findViewById<LinearLayout>(R.id.llFy)
            val tvCancel = mNewOrderView!!.findViewById<TextView>(R.id.tvCancel)
            val tvType = mNewOrderView!!.findViewById<TextView>(R.id.tvType)
            val tvDistance = mNewOrderView!!.findViewById<TextView>(R.id.tvDistance)
            val tvEndaddr = mNewOrderView!!.findViewById<TextView>(R.id.tvEndaddr)
            val tvQd = mNewOrderView!!.findViewById<TextView>(R.id.tvQd)
            val tvCreateAddress = mNewOrderView!!.findViewById<TextView>(R.id.tvCreateAddress)
            val tvYuguLicheng = mNewOrderView!!.findViewById<TextView>(R.id.tvYuguLicheng)
            val tvYuguPrice = mNewOrderView!!.findViewById<TextView>(R.id.tvYuguPrice)

            if (mEasyWindow == null) {
                // The window closes itself after 1.5 × 60000 = 90000 ms (90 s). It ignores touches
                // outside it, and its lifecycle callbacks do nothing.
                mEasyWindow = EasyWindow<Any>(this)
                        .setContentView(mNewOrderView)
                        .setDuration((1.5 * 60000).toInt())
                        .setOnToastLifecycle(object : EasyWindow.OnWindowLifecycle {
                            override fun onWindowShow(easyWindow: EasyWindow<*>) {
                            }

                            override fun onWindowCancel(easyWindow: EasyWindow<*>) {

                            }

                            override fun onWindowRecycler(easyWindow: EasyWindow<*>) {

                            }
                        })
                        .setAnimStyle(android.R.style.Animation_Translucent)
                        .setOutsideTouchable(false)
            }
            llFy.visibility = View.VISIBLE
            tvCreateAddress.text = orderBean.dataObject.createaddr

            // The server value is divided by 100, rounded, then divided by 10, giving kilometres
            // to one decimal. For example, "12345" becomes 123.45, then 123, then 12.3 km.
            // Non-numeric text makes parseDouble throw.
            val distance = Math.round(java.lang.Double.parseDouble(orderBean.dataObject.distance) / 100) / 10.0
            tvDistance.text = "$distance" + "km"
            tvEndaddr.text = orderBean.dataObject.endaddr


            // An empty estimated mileage is shown as 0.00 km.
            val yuguLicheng = if (StringUtil.isEmpty(orderBean.dataObject.yuguLicheng))
                "0.00公里"
            else
                orderBean.dataObject.yuguLicheng + "公里"
            tvYuguLicheng.text = yuguLicheng

            // An empty estimated price is shown as ¥0.00.
            val yuguPrice = if (StringUtil.isEmpty(orderBean.dataObject.yuguPrice))
                "¥0.00元"
            else
                ("¥" + orderBean.dataObject.yuguPrice) + "元"
            tvYuguPrice.text = yuguPrice
            // Types other than "1" and "2" leave tvType as the previous order, or the inflated
            // layout, left it.
            when (orderBean.dataObject.type) {
                "1" -> {
                    tvType.text = "指派订单"
                    tvType.setBackgroundResource(R.drawable.button_true5_bd3124_4)
                }
                "2" -> {
                    tvType.text = "即时订单"
                    tvType.setBackgroundResource(R.drawable.button_true5)
                }
            }

            // Rejecting stops the sound, sends the rejection and closes the window at once,
            // without waiting for the reply.
            tvCancel.setOnClickListener { //拒绝订单
                if (mediaPlayerUtil.isPlaying) {
                    mediaPlayerUtil.stop()
                }
                cancelOrder(orderBean.dataObject.orderid)

                mEasyWindow!!.cancel()
            }
            // Grabbing leaves the window open; qd and the server reply decide whether it closes.
            tvQd.setOnClickListener { //去抢单
                if (mediaPlayerUtil.isPlaying) {
                    mediaPlayerUtil.stop()
                }
                qd(orderBean.dataObject.orderid, mEasyWindow!!, llItem)

            }

            mEasyWindow!!.show()
        }
    }

    /**
     * 抢单
     *
     * @param orderId
     */
    private fun qd(orderId: String, window: EasyWindow<*>, llItem: LinearLayout) {
        // A permission value of "0" blocks grabbing, and the popup stays open.
        if (StaticUtil.ifQiangdan == "0") { //不抢单
            ToastUtil.showTopSnackBar(this, "您没有抢单权限，请联系客服开通！")
        } else {
            // User types "1", "2" and "3" skip the membership and balance check.
            if (StaticUtil.userType == "1" || StaticUtil.userType == "2" || StaticUtil.userType == "3") { //直接抢单
                qiangdan(orderId)
            } else {
                //判断会员是否过期及余额
                if (System.currentTimeMillis() > StaticUtil.overdueTime && StaticUtil.accountBalance.split(".")[0].toInt() <= 0) {
                    //余额不足,充值会员
                    ToUploadSkmPopDialog.Builder(this)
                            .setContent("使用次数不足，前往会员中心购买")
                            .setConfirm("去购买")
                            .setOnConfirmClickListener(object : ToUploadSkmPopDialog.OnConfirmClickListener {
                                override fun onConfirm() {
                                    // The order popup closes before AccountActivity opens.
                                    window.cancel()
                                    MyApplication.openActivity(this@BaseActivity, AccountActivity::class.java)
                                }

                            })
                            .create()
                            .showAtLocation(llItem, Gravity.CENTER, 0, 0)
                } else {
                    qiangdan(orderId)
                }
            }
        }
    }

    private fun qiangdan(orderId: String) {
        val map = HashMap<String, Any>()
        map["cmd"] = "qiangdan"
        map["uid"] = StaticUtil.uid
        map["equipid"] = StaticUtil.equipid
        map["oid"] = orderId

        OkHttpHelper.getInstance().post_json(this, Url.THE_SERVER_URL, map, object : BaseCallback<MainModel>() {

            override fun onBeforeRequest(request: Request?) {

            }

            override fun onFailure(request: Request?, e: Exception?) {

            }

            override fun onSuccess(response: Response?, t: MainModel?) {
                // "123": no order-taking counts left, as in the workbench: the purchase prompt.
                if ("123" == t!!.result) {
                    // Zeroing the balance makes the next qd check block once the membership time
                    // has also passed.
                    StaticUtil.accountBalance = "0.0"
                    ToUploadSkmPopDialog.Builder(this@BaseActivity)
                            .setContent("使用次数不足，前往会员中心购买")
                            .setConfirm("去购买")
                            .setOnConfirmClickListener(object : ToUploadSkmPopDialog.OnConfirmClickListener {
                                override fun onConfirm() {
                                    mEasyWindow!!.cancel()
                                    MyApplication.openActivity(this@BaseActivity, AccountActivity::class.java)
                                }
                            })
                            .create()
                            .showAtLocation(mNewOrderView, Gravity.CENTER, 0, 0)
                    return
                }
                // Any other refusal, e.g. the order is already taken: the popup closes with its note.
                if ("0" != t.result) {
                    mEasyWindow!!.cancel()
                    ToastUtil.showToast(t.resultNote)
                    return
                }
                // On success the detail screen receives the order id, the server's order number
                // and isYuYue=false, and the popup closes first.
                val bundle = Bundle()
                bundle.putString("orderId", orderId)
                bundle.putString("orderno", t!!.dataObject.orderno)
                bundle.putBoolean("isYuYue", false)
                mEasyWindow!!.cancel()
                MyApplication.openActivity(this@BaseActivity, OrderDetailActivity::class.java, bundle)
            }

            override fun onResponse(response: Response?) {

            }

            override fun onError(response: Response?, errorCode: Int, e: Exception?) {
                // Only onError closes the popup; onFailure leaves it open.
                mEasyWindow!!.cancel()
            }
        })
    }


    /**
     * 拒绝指派订单
     *
     * @param orderId
     */
    private fun cancelOrder(orderId: String) {
        // The same uid and equipid as the grab request are sent, with the order id under "oid".
        val map = HashMap<String, Any>()
        map["cmd"] = "zhipaidanJujue"
        map["uid"] = StaticUtil.uid
        map["equipid"] = StaticUtil.equipid
        map["oid"] = orderId
        OkHttpHelper.getInstance().post_json(this, Url.THE_SERVER_URL, map, object : BaseCallback<BaseModel>() {

            override fun onBeforeRequest(request: Request?) {

            }

            override fun onFailure(request: Request?, e: Exception?) {

            }

            override fun onSuccess(response: Response?, baseModel: BaseModel?) {
                // The refresh callback is tied to the activity's local class name, so other
                // subclasses never refresh after a rejection.
                if (this@BaseActivity.localClassName.contains("GztActivity") || this@BaseActivity.localClassName.contains("DtOrderActivity")) {
                    if (this@BaseActivity.onNewOrderClickListener != null) {
                        this@BaseActivity.onNewOrderClickListener!!.onRefreshData()
                    }
                }
            }


            override fun onResponse(response: Response?) {
            }

            override fun onError(response: Response?, errorCode: Int, e: Exception?) {
            }
        })

    }

}
