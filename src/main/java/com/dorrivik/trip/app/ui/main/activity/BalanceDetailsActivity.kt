/*
 * Shows the user's balance with buttons to recharge or withdraw, above a paged XRecyclerView of
 * balance records. On newer devices the status bar is made immersive and a spacer view is shown.
 * The view model holds the balance and the paging counters. The recycler's refresh and load-more
 * callbacks, like onResume, adjust nowPage and then call getDetails.
 */
package com.dorrivik.trip.app.ui.main.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.example.xrecyclerview.XRecyclerView
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.main.viewmodel.BalanceDetailsViewModel
import com.dorrivik.trip.app.ui.mine.activity.RechargeActivity
import com.dorrivik.trip.app.util.StatusBarUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivityBalanceBinding

class BalanceDetailsActivity : BaseActivity<ActivityBalanceBinding, BalanceDetailsViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_balance
    }

    override fun getBaseViewModel(): BalanceDetailsViewModel? {
        return BalanceDetailsViewModel()
    }

    override fun init() {
        initTitle("我的余额")
        setShowWhiteStatusBar(false)
        // KITKAT is API 19, so this branch runs on API 20 and above. Only then is the view_staus
        // spacer made visible and given its height by StatusBarUtil.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.immersiveStatusBar(this, 0f)
            findViewById<View>(R.id.view_staus).visibility = View.VISIBLE
            StatusBarUtil.setStutaViewHeight(this,findViewById(R.id.view_staus))
        }
        viewModel?.apply {
            bind = binding
            init()
        }
        findViewById<FrameLayout>(R.id.flCz).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MyApplication.openActivity(this@BalanceDetailsActivity, RechargeActivity::class.java)
            }
        })
        findViewById<FrameLayout>(R.id.flTx).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Withdrawal opens only for a positive balance. For example, 12.5 opens
                // WithdrawalActivity with flag 0 and balance 12.5 in the bundle, while 0 shows a
                // toast instead.
                if (viewModel!!.balance.toDouble() > 0) {
                    val bundle = Bundle()
                    bundle.putInt("flag", 0)
                    bundle.putDouble("balance", viewModel!!.balance.toDouble())
                    MyApplication.openActivity(this@BalanceDetailsActivity, WithdrawalActivity::class.java, bundle)
                } else {
                    ToastUtil.showToast("当前余额为0，无法提现")
                }
            }

        })

        findViewById<XRecyclerView>(R.id.xrecycler).setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
              // A refresh only rewinds the page counter to 1 before fetching.
              viewModel?.nowPage = 1
                getDetails()
            }

            override fun onLoadMore() {
                viewModel?.let {
                    // nowPage is incremented before the check. From 3 with totalPage 3 it becomes
                    // 4, which stops loading without a request. From 2 it becomes 3 and page 3 is
                    // fetched.
                    it.nowPage++
                    if (it.nowPage > it.totalPage) {
                        findViewById<XRecyclerView>(R.id.xrecycler).noMoreLoading()
                        return
                    }
                }
                getDetails()
            }

        })
    }

    /**
     * Reloads from page 1 each time the screen returns to the foreground, for example after coming
     * back from recharge or withdrawal.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.nowPage = 1
        getDetails()
    }

    /**
     * Only failures are acted on, through toastFailure; the request is bound to this activity with
     * bindLifeCycle.
     */
    fun getDetails() {
        viewModel?.let {
            it.getDetails().bindLifeCycle(
                this
            ).subscribe(
                { },
                { e -> toastFailure(e) })
        }
    }
}
