/*
 * Shows the message list in a pull-to-refresh XRecyclerView, with a right-hand title action that
 * asks MessageViewModel to clear messages. Paging state lives in the view model: refresh resets
 * nowPage to 1, load-more advances it, and every fetch goes through getMsg(). On start the first
 * page is requested and each badge call in setMsgCount() is given 0 for the detected phone type.
 */
package com.dorrivik.trip.app.ui.mine.activity

import android.view.View

import com.example.xrecyclerview.XRecyclerView
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.mine.viewmodel.MessageViewModel
import com.dorrivik.trip.app.util.BadgeUtils
import com.dorrivik.trip.databinding.ActivityXrecyclerBinding

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_xrecycler.*

class MessageActivity : BaseActivity<ActivityXrecyclerBinding, MessageViewModel>() {
    override fun getBaseViewModel(): MessageViewModel {
        return MessageViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_xrecycler
    }

    override fun init() {
        initTitle("消息")

        tv_right.visibility = View.VISIBLE
        tv_right.text = "清空"

        // The success callback is empty, so only failures reach the user, via toastFailure;
        // viewModel!! throws if the view model is null.
        tv_right.setOnClickListener {
            //清空消息
            viewModel!!.clearMsg().bindLifeCycle(this).subscribe(Consumer {

            },Consumer {
                toastFailure(it)
            })
        }

        viewModel?.bind = binding
        viewModel?.init()

        xrecycler.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                viewModel?.nowPage = 1
                getMsg()
            }

            override fun onLoadMore() {
                viewModel?.let {
                    // Load-more stops only when nowPage is already past totalpage; otherwise the
                    // page number is bumped before the shared fetch.
                    if (it.nowPage > it.totalpage) {
                        xrecycler.noMoreLoading()
                        return
                    }
                    it.nowPage++
                }
                getMsg()
            }
        })

        getMsg()
        setMsgCount()
    }

    private fun setMsgCount(){
        // Picks a badge call by the string from getMobileType(); any value outside the listed
        // cases leaves the badge untouched, and for Xiaomi and oppo the call is made only when
        // isForeground() is false.
        when (BadgeUtils.getMobileType()) {
            "Xiaomi", "oppo" -> {//小米、oppo
                if (!BadgeUtils.isForeground()) {
                    BadgeUtils.setXiaoMiBadgeNum(this@MessageActivity, 0)
                }
            }
            "HUAWEI" -> {//华为
                BadgeUtils.setHuaWeiBadgeNum(this@MessageActivity, 0)
            }
            "samsung" -> {//三星
                BadgeUtils.setSamsungBadge(this@MessageActivity, 0)
            }
            "vivo" -> {
                //vivo
                BadgeUtils.setVivoBadgeNum(this@MessageActivity, 0)
            }
        }
    }

    // Fetches whichever page nowPage currently names; the success callback is empty, so only
    // errors are shown here.
    fun getMsg() {
        viewModel!!.getMessage().bindLifeCycle(this).subscribe(Consumer {

        },Consumer {
            toastFailure(it)
        })
    }
}
