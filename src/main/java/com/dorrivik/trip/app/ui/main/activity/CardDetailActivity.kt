/*
 * Lists card records in an XRecyclerView. Its refresh, load-more and onResume paths all set the
 * view model's nowPage and then call getDetails.
 */
package com.dorrivik.trip.app.ui.main.activity

import com.example.xrecyclerview.XRecyclerView
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.main.viewmodel.CardDetailViewModel
import com.dorrivik.trip.databinding.ActivityXrecyclerBinding

class CardDetailActivity : BaseActivity<ActivityXrecyclerBinding, CardDetailViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_xrecycler
    }

    override fun getBaseViewModel(): CardDetailViewModel? {
        return CardDetailViewModel()
    }

    override fun init() {
        initTitle("开卡明细")

        viewModel?.apply {
            bind = binding
            init()
        }
        findViewById<XRecyclerView>(R.id.xrecycler).setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                viewModel?.nowPage = 1
                getDetails()
            }

            override fun onLoadMore() {
                viewModel?.let {
                    // Incremented first, then compared. With totalPage 2, going from 2 to 3 ends
                    // loading through noMoreLoading, while going from 1 to 2 fetches page 2.
                    it.nowPage++
                    if (it.nowPage > it.totalPage)
                        findViewById<XRecyclerView>(R.id.xrecycler).noMoreLoading()
                    else
                        getDetails()
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen restarts from page 1.
        viewModel?.nowPage = 1
        getDetails()
    }

    /**
     * The success branch is empty; failures are shown through toastFailure, and bindLifeCycle ties
     * the request to this activity.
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
