/*
 * Shows the user's feedback page by page and opens FeedBackActivity to add new feedback. The view
 * model holds nowPage and totalpage. The refresh and load-more listeners adjust nowPage and then
 * call getList, which asks the view model to load that page.
 */
package com.dorrivik.trip.app.ui.mine.activity

import android.widget.TextView

import com.example.xrecyclerview.XRecyclerView
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.mine.viewmodel.FeedBackListViewModel
import com.dorrivik.trip.databinding.ActivityFeedbackListBinding

class FeedBackListActivity : BaseActivity<ActivityFeedbackListBinding, FeedBackListViewModel>() {
    override fun init() {
        initTitle("意见反馈")
        var viewModel = getViewModel()
        if (viewModel != null) {
            viewModel.bind = getBinding()
            viewModel.init()
        }
        findViewById<TextView>(R.id.tvSubmitFeedback).setOnClickListener {
            MyApplication.openActivity(this, FeedBackActivity::class.java)
        }
        findViewById<XRecyclerView>(R.id.xrecycler).setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                var viewModel = getViewModel()
                if (viewModel != null) {
                    viewModel.nowPage = 1
                }
                getList()
            }

            override fun onLoadMore() {
                var viewModel = getViewModel()
                if (viewModel != null) {
                    // Stops at the last page. With totalpage 3, nowPage 2 becomes 3 and loads, and
                    // the next load-more marks no more loading without making a request.
                    if (viewModel.nowPage >= viewModel.totalpage) {
                        findViewById<XRecyclerView>(R.id.xrecycler).noMoreLoading()
                        return
                    } else {
                        viewModel.nowPage += 1
                    }
                }
                getList()
            }
        })
    }

    /**
     * Resetting to page 1 on every resume reloads the list when the user returns, for example
     * after submitting in FeedBackActivity.
     */
    override fun onResume() {
        super.onResume()
        getViewModel()!!.nowPage = (1)
        getList()
    }

    /**
     * Loads whichever page nowPage names, so callers must set nowPage before calling it.
     */
    fun getList() {
        getViewModel()!!.getList().bindLifeCycle(this)
            .subscribe({
            }, { toastFailure(it) })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback_list
    }

    override fun getBaseViewModel(): FeedBackListViewModel = FeedBackListViewModel()
}
