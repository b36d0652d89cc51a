/*
 * Shows the notice board as a paged list in the shared XRecyclerView layout. HomeMessageViewModel
 * holds the page counter (nowPage, totalpage), the entries and the adapter. Pull-to-refresh,
 * load-more and the first load all go through getMsg, which requests the page now held in nowPage.
 * A tapped entry opens in WebViewActivity.
 */
package com.dorrivik.trip.app.ui.mine.activity

import android.os.Bundle
import com.example.xrecyclerview.XRecyclerView
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.entrance.WebViewActivity
import com.dorrivik.trip.app.ui.mine.adapter.MessageAdapter
import com.dorrivik.trip.app.ui.mine.viewmodel.HomeMessageViewModel
import com.dorrivik.trip.databinding.ActivityXrecyclerBinding

/**
 *公告栏
 */
class HomeMessageActivity : BaseActivity<ActivityXrecyclerBinding, HomeMessageViewModel>() {

    override fun getLayoutId() = R.layout.activity_xrecycler

    override fun getBaseViewModel() = HomeMessageViewModel()

    override fun init() {
        initTitle("公告栏")

        viewModel?.apply {
            bind = binding
            init()

            // The tapped entry's contenturl and title are passed to WebViewActivity under the keys
            // "url" and "title".
            viewModel!!.msgAdapter!!.setOnItemClickListener(object : MessageAdapter.OnItemClickListener {
                override fun OnItemClick(position: Int) {
                    val bundle = Bundle()
                    bundle.putString("url", viewModel!!.list[position].contenturl)
                    bundle.putString("title", viewModel!!.list[position].title)
                    MyApplication.openActivity(this@HomeMessageActivity, WebViewActivity::class.java, bundle)
                }

            })
        }

        findViewById<XRecyclerView>(R.id.xrecycler).setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                //下拉刷新
                viewModel?.apply { nowPage = 1 }

                getMsg()
            }

            override fun onLoadMore() {
                viewModel?.let {
                    // With totalpage 3, nowPage 2 becomes 3 and is fetched. Once nowPage exceeds
                    // 3, the list is marked as having no more data and no request is sent.
                    if (it.nowPage > it.totalpage) {
                        findViewById<XRecyclerView>(R.id.xrecycler).noMoreLoading()
                        return
                    }
                    it.nowPage = it.nowPage + 1
                }
                getMsg()
            }
        })
        // The first load uses whatever nowPage the view model starts with.
        getMsg()
    }

    fun getMsg() {
        viewModel!!.getMessage().bindLifeCycle(this).subscribe({

        }, { toastFailure(it) })
    }
}
