/*
 * Runs a recharge page where the user picks one of three payment options (tv_weixin, tv_alipay and
 * tv_balancepay set payType to 0, 1 and 2), then places an order through BalanceViewModel. init
 * registers for EventBus, binds the view model to the layout, starts two requests and wires the
 * click handlers. onClick updates payType, and refreshShow redraws the selection marks. tvPay
 * leads to recharge, which checks the amount and, for balance payment, asks for confirmation
 * before rechargeOrder. A WxPaySuccess event completes a WeChat order, and onDestroy removes the
 * EventBus registration.
 */
package com.dorrivik.trip.app.ui.main.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseFragment
import com.dorrivik.trip.app.event.NormalEvent
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.dialog.InoutMoneyDialog
import com.dorrivik.trip.app.ui.dialog.MoneyHintDialog
import com.dorrivik.trip.app.ui.dialog.ToUploadSkmPopDialog
import com.dorrivik.trip.app.ui.entrance.WebViewActivity
import com.dorrivik.trip.app.ui.main.activity.BalanceDetailsActivity
import com.dorrivik.trip.app.ui.main.viewmodel.BalanceViewModel
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.FragmetBalanceBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 充值
 */
class BalanceFragment : BaseFragment<FragmetBalanceBinding, BalanceViewModel>(), View.OnClickListener {


    override fun getBaseViewModel(): BalanceViewModel {
        return BalanceViewModel()//这里不为空
    }

    override fun loadData() {

    }

    /**
     * Current payment choice. It starts at 0, so the first option is already marked when init
     * calls refreshShow, and recharge receives its string form.
     */
    var payType = 0

    /*付款方式 0：微信 1：支付宝 2：余额*/
    override fun init() {
        // Registered first so WxPaySuccess events reach onGetMessage; onDestroy unregisters it.
        EventBus.getDefault().register(this)

        getViewModel()?.apply {
            bind = getBinding()
            getBinding().viewmodel = this//直接绑定viewModel里的参数
            init()

            // Both requests have empty success callbacks and report only failures through
            // toastFailure; bindLifeCycle ties each one to this fragment.
            getRechargeAmount()
                .bindLifeCycle(this@BalanceFragment)
                .subscribe({

                }, { err ->
                    toastFailure(err)
                })

            getMemberinfo()
                .bindLifeCycle(this@BalanceFragment)
                .subscribe({
                }, { err ->
                    toastFailure(err)
                })

        }

        requireView().findViewById<TextView>(R.id.tv_weixin)
            .setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_alipay)
            .setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_balancepay)
            .setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvPay)
            .setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvXy)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    var bundle = Bundle()
                    bundle.putInt("flag", 101)
                    bundle.putString("title", "协议说明")
                    MyApplication.openActivity(
                        activity as Context,
                        WebViewActivity::class.java,
                        bundle
                    )
                }
            })
        // This must run after the view exists, because refreshShow uses requireView; with payType
        // still 0 it shows only ivWxSelect.
        refreshShow()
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

            R.id.tv_balancepay -> {
                payType = 2
                refreshShow()
            }

            R.id.tvPay -> {
                if (payType == -1) {
                    ToastUtil.showTopSnackBar(
                        activity as Activity,
                        "请选择支付方式"
                    )
                    return
                }

                // Balance payment is checked locally first. With balance 30.0 and money "50", 30.0
                // < 50.0, so the top-up popup opens and no order is placed. With balance 80.0 the
                // code reaches recharge("2") and returns.
                if (payType == 2) {
                    getViewModel()?.run {
                        if (balance < money.toDouble()) {
                            // Confirming opens BalanceDetailsActivity; the popup is centred on
                            // mRootView and shifted 200 down.
                            ToUploadSkmPopDialog.Builder(requireContext())
                                .setContent("账户余额不足，去充值")
                                .setConfirm("去充值")
                                .setOnConfirmClickListener(object : ToUploadSkmPopDialog.OnConfirmClickListener {
                                    override fun onConfirm() {
                                        MyApplication.openActivity(
                                            requireContext(),
                                            BalanceDetailsActivity::class.java
                                        )
                                    }

                                }).create()
                                .showAtLocation(
                                    requireView().findViewById<LinearLayout>(R.id.mRootView),
                                    Gravity.CENTER,
                                    0,
                                    200
                                )
                            return
                        }
                        recharge("2")
                        return
                    }

                }
                // Reached for payType 0 or 1, and also for 2 when getViewModel() is null, in which
                // case recharge does nothing.
                recharge(payType.toString())
            }

        }
    }

    /**
     * Hides all three marks, then shows the one for payType, so exactly one is visible for 0 to 2
     * and none for any other value.
     */
    fun refreshShow() {

        requireView().findViewById<ImageView>(R.id.ivWxSelect).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivZfbSelect).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivYeSelect).visibility = View.GONE

        when (payType) {
            0 -> {
                requireView().findViewById<ImageView>(R.id.ivWxSelect).visibility = View.VISIBLE
            }

            1 -> {
                requireView().findViewById<ImageView>(R.id.ivZfbSelect).visibility = View.VISIBLE
            }
            2 -> {
                requireView().findViewById<ImageView>(R.id.ivYeSelect).visibility = View.VISIBLE
            }

        }
    }

    /**
     * Stops with a prompt when the amount is zero or less. For type "2" the order waits for
     * MoneyHintDialog, whose onSuccesss callback calls rechargeOrder; other types order right
     * away.
     */
    fun recharge(type: String) {
        getViewModel()?.run {

            if (money.toDouble() <= 0) {
                ToastUtil.showTopSnackBar(activity as Activity, "请选择充值金额")
                return
            }
            if (type == "2") {
                MoneyHintDialog(context,
                    "购买后不可退款",
                    money,
                    object : MoneyHintDialog.OnSuccessListener {
                        override fun onSuccesss() {
                            rechargeOrder(type)
                        }
                    }).show()
            } else {
                rechargeOrder(type)
            }

        }
    }

    /**
     * Reloads data with getMine every time the fragment starts, so returning from another screen
     * refreshes it.
     */
    override fun onStart() {
        super.onStart()
        getViewModel()?.getMine()
            ?.bindLifeCycle(this@BalanceFragment)?.subscribe({

            }, { err ->
                toastFailure(err)
            })
    }

    /**
     * Closes InoutMoneyDialog through its static diss and undoes the EventBus registration made in
     * init.
     */
    override fun onDestroy() {
        super.onDestroy()
        InoutMoneyDialog.diss()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread; event names other than WxPaySuccess are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(event: NormalEvent) {
        when (event.getEvent()) {
            "WxPaySuccess" -> {
                // The view model is assumed to exist while registered, because init() registered
                // after it was created. The event names no order: only a WeChat order of this page counts.
                if (getViewModel()!!.PayType == "0") getViewModel()!!.Success()
                return
            }
        }
    }

    override fun getLayoutId() = R.layout.fragmet_balance

}
