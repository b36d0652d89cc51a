/*
 * Lists orders in a pull-to-refresh, paged XRecyclerView. The view model fetches the pages, and
 * this activity only decides which page to load and when. Loads come from pull-down,
 * scroll-to-end, onResume, the base class's onRefreshData and every tenth location event. All of
 * them go through getDetails, which skips the request under two StaticUtil flags. The activity is
 * registered on EventBus in init and unregistered in onDestroy.
 */
package com.dorrivik.trip.app.ui.main.activity

import com.baidu.location.BDLocation
import com.example.xrecyclerview.XRecyclerView
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.main.viewmodel.DtOrderViewModel
import com.dorrivik.trip.app.util.OnNewOrderClickListener
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.databinding.ActivityXrecyclerBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 选单大厅
 */

class DtOrderActivity : BaseActivity<ActivityXrecyclerBinding, DtOrderViewModel>(), OnNewOrderClickListener {
    /**
     * Counts location events; starting at 10 makes the 1st event refresh the list, then the 11th,
     * the 21st and so on.
     */
    var times=10
    override fun getLayoutId() = R.layout.activity_xrecycler

    override fun getBaseViewModel(): DtOrderViewModel {
        return DtOrderViewModel()
    }

    override fun onRefreshData() {
        getViewModel()?.nowPage=1
        getDetails()
    }

    override fun init() {
        initTitle("选单大厅")
        EventBus.getDefault().register(this)
        setOnNewOrderClickListener(this)
        getViewModel()?.bind = getBinding()
        getViewModel()?.init()
        findViewById<XRecyclerView>(R.id.xrecycler).setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                getViewModel()?.nowPage = 1
                getDetails()
            }

            override fun onLoadMore() {
                getViewModel()?.apply {
                    // Only advances while pages remain; once nowPage equals totalPage, a load-more
                    // does nothing.
                    if (nowPage < totalPage) {
                        nowPage += 1
                        getDetails()
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the screen always restarts from page one.
        getViewModel()?.nowPage = 1
        getDetails()
    }

    fun getDetails() {
       // No request is made when ifQiangdan is "0" or ifTindan is "1"; failures of a request that
       // is made are shown with toastFailure.
       if (StaticUtil.ifQiangdan=="0"){
           return
       }
        if (StaticUtil.ifTindan=="1"){
            return
        }
        getViewModel()?.getList()?.bindLifeCycle(this)
                ?.subscribe({

                }, { toastFailure(it) })
    }

    // 每收到十次定位刷新一次列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetLocation(location: BDLocation){
        if (times%10==0) {
            getViewModel()?.nowPage = 1
            getDetails()
        }
        times++
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
