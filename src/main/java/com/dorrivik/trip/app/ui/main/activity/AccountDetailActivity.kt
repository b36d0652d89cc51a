/*
 * Lists detail records in a SmartRefreshLayout, paging with the view model's nowPage and totalPage
 * counters. Pull-to-refresh empties the list and restarts at page 1, load-more advances one page
 * until the last, and resuming the screen also reloads page 1. Every path ends in getDetails,
 * which acts only on failures.
 */
package com.dorrivik.trip.app.ui.main.activity

import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.main.viewmodel.AccountDetailViewModel
import com.dorrivik.trip.databinding.ActivityRecyclerBinding
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class AccountDetailActivity : BaseActivity<ActivityRecyclerBinding, AccountDetailViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_recycler
    }

    override fun getBaseViewModel(): AccountDetailViewModel? {
        return AccountDetailViewModel()
    }

    override fun init() {
        initTitle("次数明细")

        viewModel?.apply {
            bind = binding
            init()
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel?.let {
                    // Checked before incrementing. With nowPage 3 and totalPage 3, the footer is
                    // marked as having no more data and nowPage stays 3. With nowPage 2, it
                    // becomes 3 and page 3 is fetched.
                    if (it.nowPage >= it.totalPage) {
                        refreshLayout.setNoMoreData(true)
                        return
                    }
                    it.nowPage++
                    getDetails()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel?.let {
                    // The list is emptied and the adapter notified before the request, so old rows
                    // are not shown while page 1 loads.
                    it.list.clear()
                    it.detailsAdapter.notifyDataSetChanged()
                    it.nowPage = 1
                }
                getDetails()
                // Clears the no-more-data flag so load-more works again after a refresh.
                refreshLayout.setNoMoreData(false)
            }

        })
    }

    override fun onResume() {
        super.onResume()
        viewModel?.nowPage = 1
        getDetails()
    }

    /**
     * The success callback is empty; errors are shown with toastFailure. bindLifeCycle ties the
     * request to this activity.
     */
    fun getDetails() {
        viewModel?.let {
            it.getDetails().bindLifeCycle(this)
                .subscribe(
                    {

                    },
                    { e -> toastFailure(e) })
        }
    }
}
