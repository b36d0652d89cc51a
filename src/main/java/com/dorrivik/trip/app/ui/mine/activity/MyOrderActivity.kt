/*
 * Lists the user's orders in a pull-to-refresh XRecyclerView backed by MyOrderViewModel, which
 * holds the nowPage and totalPage counters. Refresh resets nowPage to 1, load-more advances it
 * within totalPage, and both, like the first load in init(), go through getOrder().
 */
package com.dorrivik.trip.app.ui.mine.activity

import com.example.xrecyclerview.XRecyclerView
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.mine.viewmodel.MyOrderViewModel
import com.dorrivik.trip.databinding.ActivityXrecyclerBinding

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_xrecycler.*

class MyOrderActivity:BaseActivity<ActivityXrecyclerBinding,MyOrderViewModel>(){
    override fun getBaseViewModel(): MyOrderViewModel {
        return MyOrderViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_xrecycler
    }

    override fun init() {
        initTitle("我的订单")

        viewModel?.bind = binding
        viewModel?.init()

        xrecycler.setLoadingListener(object : XRecyclerView.LoadingListener{
            override fun onRefresh() {
                viewModel?.nowPage = 1
                getOrder()
            }
            override fun onLoadMore() {
                viewModel?.let {
                    // Stops once the last page has been loaded, e.g. with totalPage 3 after page 3.
                    if(it.nowPage >= it.totalPage){
                        xrecycler.noMoreLoading()
                        return
                    }
                    it.nowPage++
                }
                getOrder()
            }
        })
        getOrder()
    }

    // Requests the page named by nowPage; safe calls skip it when viewModel is null, and only
    // errors reach the user through toastFailure.
    fun getOrder(){
        viewModel?.getMyOrder()?.bindLifeCycle(this)?.subscribe(Consumer {

        },Consumer {
            toastFailure(it)
        })
    }
}
