/*
 * Shows a QR code built from a share address plus StaticUtil.uid, then polls the server until
 * someone scans it and an order appears. isShow becomes true in init and false in onDestroy, and
 * each polling method checks it first, so the request chain stops once the screen is gone.
 * saomaMembercycle posts the driver id and equipment id. A reply with ifHaveOrder "1" opens
 * OrderEstablishActivity with the trip details and closes this screen, any other reply polls
 * again, and failed requests go through retryLater. getOrderDetail follows the same pattern with
 * another command and finishes when orderno is non-empty.
 */
package com.dorrivik.trip.app.ui.main.activity

import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.http.BaseCallback
import com.dorrivik.trip.app.http.OkHttpHelper
import com.dorrivik.trip.app.http.Url
import com.dorrivik.trip.app.ui.main.model.MainModel
import com.dorrivik.trip.app.ui.main.viewmodel.SmkdViewModel
import com.dorrivik.trip.app.util.QRCode
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.StringUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivitySmkdBinding
import okhttp3.Request
import okhttp3.Response

/**
 * 扫码开单
 */
class SmkdActivity : BaseActivity<ActivitySmkdBinding, SmkdViewModel>() {
   /**
    * The guard flag for both polling loops; a callback arriving after onDestroy finds it false and
    * sends no further request.
    */
   var isShow:Boolean = false
    override fun getBaseViewModel(): SmkdViewModel {
        return SmkdViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_smkd
    }

    override fun init() {
        initTitle("扫码开单")
        var str = "https://xcx.example/share?sijiId=" + StaticUtil.uid
        var bitmap = QRCode.createQRCode(str)
        findViewById<ImageView>(R.id.ivEwm).setImageBitmap(bitmap)
        // This must be set before saomaMembercycle, or the first call would return at once and no
        // polling would start.
        isShow = true
        saomaMembercycle()
    }


    override fun onDestroy() {
        super.onDestroy()
        // A delayed retry that fires after this point still calls saomaMembercycle, which then
        // returns without a request.
        isShow = false
    }

    /**
     * 轮询订单，拿到订单号后提示开单成功
     */
    fun getOrderDetail() {
        if (!isShow){
            return
        }
        val params: MutableMap<String, Any> = HashMap()
        params["cmd"] = "anzhoucycle"
        params["uid"] = StaticUtil.uid
        params["equipid"] = StaticUtil.equipid
        OkHttpHelper.getInstance().post_json(
            this,
            Url.THE_SERVER_URL,
            params,
            object : BaseCallback<MainModel?>() {
                override fun onBeforeRequest(request: Request?) {}
                // Failures and errors are ignored here, so one failed request ends the
                // getOrderDetail chain with no retry.
                override fun onFailure(request: Request?, e: Exception?) {}
                override fun onResponse(response: Response?) {}
                override fun onSuccess(response: Response?, mainModel: MainModel?) {
                    if (mainModel == null) {
                        // A null model throws rather than being treated as "no order yet", so it
                        // does not poll again.
                        throw NullPointerException()
                    }
                    // An empty orderno sends the next request straight away from inside this
                    // callback.
                    if (!StringUtil.isEmpty(mainModel.dataObject.orderno)) {
                        ToastUtil.showTopSnackBar(this@SmkdActivity, "开单成功！")
                        finish()
                    } else {
                        getOrderDetail()
                    }
                }

                override fun onError(response: Response?, code: Int, e: Exception?) {}
            })
    }

    /**
     * 轮询扫码下单结果，有订单时跳转到订单确认页
     */
    fun saomaMembercycle() {
        if (!isShow){
            return
        }
        val params: MutableMap<String, Any> = HashMap()
        params["cmd"] = "saomaMembercycle"
        params["sijiId"] = StaticUtil.uid
        params["equipid"] = StaticUtil.equipid
        OkHttpHelper.getInstance().post_json(
            this,
            Url.THE_SERVER_URL,
            params,
            object : BaseCallback<MainModel?>() {
                override fun onBeforeRequest(request: Request?) {}
                override fun onFailure(request: Request?, e: Exception?) {
                    retryLater()
                }
                override fun onResponse(response: Response?) {}
                override fun onSuccess(response: Response?, mainModel: MainModel?) {
                    if (mainModel == null) {
                        throw NullPointerException()
                    }
                    // The emptiness check runs first; any value other than "1", such as "0",
                    // counts as no order and keeps polling.
                    if (!StringUtil.isEmpty(mainModel.dataObject.ifHaveOrder) && mainModel.dataObject.ifHaveOrder.equals(
                            "1"
                        )
                    ) {
                        ToastUtil.showTopSnackBar(this@SmkdActivity, "开单成功！")

                        var bundle = Bundle()

                        // The address, coordinate, city and phone strings pass on as the server
                        // returned them; isSmkd is always true from this screen.
                        bundle.putString("createAddr", mainModel.dataObject.createAddr)
                        bundle.putString("endAddr", mainModel.dataObject.endAddr)
                        bundle.putString("createjwd", mainModel.dataObject.createjwd)
                        bundle.putString("endjwd", mainModel.dataObject.endjwd)
                        bundle.putString("mudiCity", mainModel.dataObject.mudiCity)
                        bundle.putBoolean("isSmkd", true)
                        bundle.putString("smallMemberPhone",mainModel.dataObject.smallMemberPhone)
                        MyApplication.openActivity(this@SmkdActivity,OrderEstablishActivity::class.java,bundle)
                        // Finishing after the start removes this QR screen from the back stack, so
                        // going back from the order screen does not return here.
                        finish()
                    } else {
                        // The next request is sent immediately with no delay. An onFailure or
                        // onError callback informs the user and sends the request again later.
                        saomaMembercycle()
                    }
                }

                // Network failures and error responses both take the delayed path, unlike the
                // immediate repoll on a no-order success.
                override fun onError(response: Response?, code: Int, e: Exception?) {
                    retryLater()
                }
            })
    }

    /**
     * Tells the user and polls again after the same 5 seconds as the order alert's poll, so a
     * dropped network is not asked again at once.
     */
    private fun retryLater() {
        ToastUtil.showTopSnackBar(this, "网络异常，正在重试")
        // The retry is posted on the window's decor view with a 5000 ms delay, and a snack bar
        // appears for every failed attempt.
        window.decorView.postDelayed({ saomaMembercycle() }, 5000)
    }

    /**
     * The keep-screen-on flag is added again on every resume, so the QR code stays visible while
     * polling runs.
     */
    override fun onResume() {
        super.onResume()
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

}
