/*
 * Lets the user pick one of three membership cards and a payment method, then starts the purchase
 * through OpenMemberViewModel. init loads the card list and the account data, wires the three card
 * images, the confirm button and the payment RadioGroup, and registers for EventBus events, which
 * onDestroy drops again. Card taps copy the chosen card's id and price into the view model, and
 * the radio group stores a payway code. The confirm button checks that both are set and, for
 * balance payment, that the balance covers the price before getOrderNum runs. A WxPaySuccess event
 * ends the flow through the view model's Success.
 */
package com.dorrivik.trip.app.ui.main.activity

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.customview.RoundImageView
import com.dorrivik.trip.app.event.NormalEvent
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.dialog.MoneyHintDialog
import com.dorrivik.trip.app.ui.dialog.ToUploadSkmPopDialog
import com.dorrivik.trip.app.ui.main.viewmodel.OpenMemberViewModel
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivityOpenMemberBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OpenMemberActivity : BaseActivity<ActivityOpenMemberBinding, OpenMemberViewModel>(), View.OnClickListener {


    override fun getBaseViewModel(): OpenMemberViewModel {
        return OpenMemberViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_open_member
    }

    override fun init() {
        initTitle("开通会员")
        EventBus.getDefault().register(this)
        viewModel?.let { viewModel ->
            viewModel.bind = binding
            viewModel.init()

            // Success is left to the view model and only failures are shown here. Until memBerLidt
            // holds cards, onClick ignores every tap.
            viewModel.getMembercardlist().bindLifeCycle(this@OpenMemberActivity).subscribe({

            }, {
                toastFailure(it)
            })

            // getMine runs here and again in onResume. The confirm step compares the view model's
            // balance against the card price.
            viewModel.getMine().bindLifeCycle(this@OpenMemberActivity).subscribe({
            }, {
                toastFailure(it)
            })
        }
        findViewById<RoundImageView>(R.id.iv_yue).setOnClickListener(this)
        findViewById<RoundImageView>(R.id.ic_year).setOnClickListener(this)
        findViewById<RoundImageView>(R.id.ic_do).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_enter).setOnClickListener(this)

        // hideRb clears all three check marks first, so only the chosen method shows one. The
        // stored payway codes are "1" for rb_alipay, "2" for rb_balance and "0" for rb_weixin, and
        // only "2" takes the balance branch in onClick.
        findViewById<RadioGroup>(R.id.radio).setOnCheckedChangeListener { group, checkedId ->
            hideRb()
            when (checkedId) {
                R.id.rb_alipay -> {
                    viewModel?.payway = "1"
                    findViewById<ImageView>(R.id.iv_alipay).visibility = View.VISIBLE
                }
                R.id.rb_balance -> {
                    viewModel?.payway = "2"
                    findViewById<ImageView>(R.id.iv_balance).visibility = View.VISIBLE
                }
                R.id.rb_weixin -> {
                    viewModel?.payway = "0"
                    findViewById<ImageView>(R.id.iv_weiixn).visibility = View.VISIBLE
                }
            }

        }
    }

    override fun onClick(v: View?) {
        // An empty card list blocks every click, the confirm button included, since the card
        // branches index into memBerLidt.
        if (viewModel!!.memBerLidt.isEmpty()) {
            return
        }
        when (v?.id) {
            // Each card branch takes the same steps: reset all three images, highlight the tapped
            // one, then find the card's position with getCardtype and copy its cardid and
            // cardmoney into the view model. For example, tapping ic_year sets carType to "2" and
            // takes the price from the list entry at the index that getCardtype("2") returns.
            R.id.iv_yue -> {
                setYinBg()
                findViewById<RoundImageView>(R.id.iv_yue).setImageResource(R.drawable.bg_jin)
                viewModel?.let {
                    val s = it.getCardtype("1")
                    it.carType = "1"
                    it.cardid = it.memBerLidt[s].cardid
                    it.memberMoney = it.memBerLidt[s].cardmoney
                }
            }
            R.id.ic_year -> {
                setYinBg()
                findViewById<RoundImageView>(R.id.ic_year).setImageResource(R.drawable.bg_jin)
                viewModel?.let {
                    val s = it.getCardtype("2")
                    it.carType = "2"
                    it.cardid = it.memBerLidt[s].cardid
                    it.memberMoney = it.memBerLidt[s].cardmoney
                }
            }
            R.id.ic_do -> {
                setYinBg()
                findViewById<RoundImageView>(R.id.ic_do).setImageResource(R.drawable.bg_jin)
                viewModel?.let {
                    val s = it.getCardtype("3")
                    it.carType = "3"
                    it.cardid = it.memBerLidt[s].cardid
                    it.memberMoney = it.memBerLidt[s].cardmoney
                }
            }
            R.id.tv_enter -> {
                viewModel?.let { viewModel ->
                    if (TextUtils.isEmpty(viewModel.cardid)) {
                        ToastUtil.showTopSnackBar(this@OpenMemberActivity, "请选择会员类型")
                        return
                    }
                    if (TextUtils.isEmpty(viewModel.payway)) {
                        ToastUtil.showTopSnackBar(this@OpenMemberActivity, "请选择支付方式")
                        return
                    }

                    if (viewModel.payway == "2") {
                        viewModel.let {
                            // Example: a balance of 50.0 against memberMoney "68" gives 50.0 <
                            // 68.0, so the recharge popup shows and no order is made.
                            if (it.balance < it.memberMoney.toDouble()) {
                                ToUploadSkmPopDialog.Builder(this@OpenMemberActivity)
                                    .setContent("账户余额不足，去充值")
                                    .setConfirm("去充值")
                                    .setOnConfirmClickListener(object : ToUploadSkmPopDialog.OnConfirmClickListener {
                                        override fun onConfirm() {
                                            // Confirming opens BalanceDetailsActivity. When the
                                            // user comes back, onResume calls getMine again, so
                                            // the next check can use fresh account data.
                                            MyApplication.openActivity(
                                                this@OpenMemberActivity,
                                                BalanceDetailsActivity::class.java
                                            )
                                        }
                                    })
                                    .create().showAtLocation(findViewById<LinearLayout>(R.id.mRootView), Gravity.CENTER, 0, 200)
                                return
                            }
                            // With enough balance, the order is placed only after the user
                            // confirms this dialog.
                            MoneyHintDialog(
                                this,
                                "购买后不可退款",
                                it.memberMoney,
                                object : MoneyHintDialog.OnSuccessListener {
                                    override fun onSuccesss() {
                                        it.getOrderNum()
                                    }

                                })
                                .show()
                        }
                    } else {
                        // The Alipay and WeChat codes go straight to getOrderNum with no
                        // confirmation dialog.
                        viewModel.getOrderNum()
                    }
                }
            }
        }
    }

    /**
     * Resets all three card images to bg_yin. Each card branch calls this before setting its own
     * image to bg_jin, so only one card looks selected.
     */
    fun setYinBg() {
        findViewById<RoundImageView>(R.id.iv_yue).setImageResource(R.drawable.bg_yin)
        findViewById<RoundImageView>(R.id.ic_year).setImageResource(R.drawable.bg_yin)
        findViewById<RoundImageView>(R.id.ic_do).setImageResource(R.drawable.bg_yin)
    }

    override fun onResume() {
        super.onResume()
        viewModel?.let {
            it.getMine().bindLifeCycle(this).subscribe({
            }, {
                toastFailure(it)
            })
        }
    }

    /**
     * Runs on the main thread between the register in init and the unregister in onDestroy. Only
     * the WxPaySuccess event is acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(event: NormalEvent) {
        if (event.event == "WxPaySuccess") {
            viewModel!!.Success()
        }
    }

    fun hideRb() {
        findViewById<ImageView>(R.id.iv_weiixn).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_alipay).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_balance).visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register in init, so the destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this)
    }
}
