/*
 * Workbench screen that shows a paged order list, a header with the user's icon, and buttons that
 * open other screens or call updateTindan on the view model. List loads go through getMsg,
 * triggered from init, pull-down, scroll-to-end, onRefreshData and every tenth location event.
 * getMsg skips them under the same two StaticUtil flags as DtOrderActivity. init also fetches
 * getMain once and picks which of tvClose or tvOpen to show from ifTindan. EventBus delivers
 * location fixes and string messages here between init and onDestroy, and the string "qdSuccess"
 * closes the screen.
 */
package com.dorrivik.trip.app.ui.main.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.baidu.location.BDLocation
import com.example.xrecyclerview.XRecyclerView
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.customview.CircleImageView
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.main.viewmodel.GztViewModel
import com.dorrivik.trip.app.ui.mine.activity.HomeMessageActivity
import com.dorrivik.trip.app.ui.mine.activity.MessageActivity
import com.dorrivik.trip.app.ui.mine.activity.MineActivity
import com.dorrivik.trip.app.ui.mine.activity.MyOrderActivity
import com.dorrivik.trip.app.util.GlideUtil
import com.dorrivik.trip.app.util.OnNewOrderClickListener
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.databinding.ActivityGztBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 工作台
 */
class GztActivity : BaseActivity<ActivityGztBinding, GztViewModel>(), View.OnClickListener, OnNewOrderClickListener {
    /**
     * Counts location events; starting at 10 means the first event and every tenth after it (11th,
     * 21st) reset to page 1 and reload.
     */
    var times=10
    override fun getLayoutId(): Int {
        return R.layout.activity_gzt
    }

    override fun getBaseViewModel(): GztViewModel {
        return GztViewModel()
    }

    override fun onRefreshData() {
        getViewModel()?.nowPage = 1
        getMsg()
    }

    override fun init() {
        EventBus.getDefault().register(this)
        setOnNewOrderClickListener(this)
        // The binding is given to the view model before init() runs, so init can already use it.
        getViewModel()?.bind = getBinding()
        getViewModel()?.init()
        findViewById<XRecyclerView>(R.id.xrecycler).setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                getViewModel()?.nowPage = 1
                getMsg()
            }

            override fun onLoadMore() {
                getViewModel()?.apply {
                    // Past the last page the list is told there is no more data. The return leaves
                    // onLoadMore itself because apply is inline, so getMsg is skipped.
                    if (nowPage > totalpage) {
                        findViewById<XRecyclerView>(R.id.xrecycler).noMoreLoading()
                        return
                    }
                    nowPage += 1
                }
                getMsg()
            }
        })
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llOrder).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llMessage).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_msg).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llMore).setOnClickListener(this)
        findViewById<CircleImageView>(R.id.ivMine).setOnClickListener(this)
        findViewById<TextView>(R.id.tvClose).setOnClickListener(this)
        findViewById<TextView>(R.id.tvOpen).setOnClickListener(this)
        GlideUtil.glideLoad(this, StaticUtil.icon, findViewById<CircleImageView>(R.id.ivMine))
        getMsg()
        // Header data is requested once here; its success callback is empty and only errors reach
        // toastFailure.
        getViewModel()!!.getMain().bindLifeCycle(this)
                .subscribe({

                }, { toastFailure(it) })

    // Exactly one of the two toggle labels is visible: tvClose when ifTindan is "0", tvOpen for
    // any other value.
    if (StaticUtil.ifTindan=="0"){
        findViewById<TextView>(R.id.tvClose).visibility=View.VISIBLE
        findViewById<TextView>(R.id.tvOpen).visibility=View.GONE
    }else{
        findViewById<TextView>(R.id.tvClose).visibility=View.GONE
        findViewById<TextView>(R.id.tvOpen).visibility=View.VISIBLE
    }
    }

    fun getMsg() {
        if (StaticUtil.ifQiangdan=="0"){
            return
        }
        if (StaticUtil.ifTindan=="1"){
            return
        }
        getViewModel()!!.getList().bindLifeCycle(this)
                .subscribe({

                }, { toastFailure(it) })
    }

    override fun onClick(v: View?) {
        // Every click, back included, is ignored unless StaticUtil.isSignIn reports a signed-in
        // user.
        if (!StaticUtil.isSignIn(this)) {
            return
        }
        when (v?.id) {
            R.id.ivBack -> finish()
            // Both labels call the same updateTindan; which one was tapped is not passed on.
            R.id.tvClose -> {
                getViewModel()!!.updateTindan()
            }
            R.id.tvOpen -> {
                getViewModel()!!.updateTindan()

            }

            R.id.ivMine -> {
                MyApplication.openActivity(this, MineActivity::class.java)
            }
            R.id.llMore -> {
                MyApplication.openActivity(this, DtOrderActivity::class.java)
            }
            R.id.llOrder -> {
                MyApplication.openActivity(this, MyOrderActivity::class.java)
            }
            R.id.llMessage -> {
                MyApplication.openActivity(this, HomeMessageActivity::class.java)
            }
            R.id.iv_msg -> {
                // Hides the new-message badge before opening the message list.
                if (findViewById<TextView>(R.id.isNew).isShown) {
                    findViewById<TextView>(R.id.isNew).visibility = View.GONE
                }
                MyApplication.openActivity(this, MessageActivity::class.java)
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: String) {
        // Any other string posted on EventBus is ignored by this handler.
        if (message.equals("qdSuccess")) {
            finish()
        }
    }

    // 每收到十次定位刷新一次列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetLocation(location: BDLocation){
        if (times%10==0) {
            getViewModel()?.nowPage = 1
            getMsg()
        }
        times++
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in init, so the bus stops delivering location and message
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
