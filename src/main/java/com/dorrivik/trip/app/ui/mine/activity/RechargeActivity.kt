/*
 * Lets the user choose one of two payment methods and start a balance recharge. onClick stores the
 * choice in payType and redraws the check marks through refreshShow, and the pay button passes
 * payType to the view model. The activity listens on EventBus between init and onDestroy, so a
 * "WxPaySuccess" event can finish the flow through the view model's Success().
 */
package com.dorrivik.trip.app.ui.mine.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.event.NormalEvent
import com.dorrivik.trip.app.ui.mine.viewmodel.RechargeViewModel
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivityRecharge1Binding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RechargeActivity : BaseActivity<ActivityRecharge1Binding, RechargeViewModel>(), View.OnClickListener {

    /**
     * Set to 0 by the tv_weixin row and to 1 by tv_alipay; the pay button sends it as a decimal
     * string, so 1 becomes "1".
     */
    var payType = 0

    override fun getBaseViewModel() = RechargeViewModel()

    override fun init() {
        initTitle("充值")
        // Registered here and unregistered in onDestroy, so onGetMessage receives events only
        // while the screen exists.
        EventBus.getDefault().register(this)
        viewModel?.run {
            bind = binding
            // refreshShow is not called during init, so the check marks first shown come from the
            // layout, not from payType.
            init()
        }

        findViewById<TextView>(R.id.tv_weixin).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_alipay).setOnClickListener(this)
        findViewById<TextView>(R.id.tvPay).setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recharge1
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_weixin -> {
                payType = 0
                refreshShow()
            }
            R.id.tv_alipay -> {
                payType = 1
                refreshShow()
            }
            R.id.tvPay -> {
                if (payType == -1) {
                    ToastUtil.showTopSnackBar(this@RechargeActivity, "请选择支付方式")
                    return
                }
                viewModel?.rechargeBalance(payType.toString())
            }
        }
    }

    /**
     * 刷新显示
     */
    fun refreshShow() {
        // Both marks are hidden first so at most one shows; a payType other than 0 or 1 leaves
        // both hidden.
        findViewById<ImageView>(R.id.ivWxSelect).visibility = View.GONE
        findViewById<ImageView>(R.id.ivZfbSelect).visibility = View.GONE

        when (payType) {
            0 -> {
                findViewById<ImageView>(R.id.ivWxSelect).visibility = View.VISIBLE
            }
            1 -> {
                findViewById<ImageView>(R.id.ivZfbSelect).visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(event: NormalEvent) {
        // Events with any other name are ignored.
        if (event.event == "WxPaySuccess") {
            // Uses !!, so this throws if the view model is null when the event arrives.
            viewModel!!.Success()
        }
    }

}
