/*
 * Shows a paged list of feedback entries in bind.xrecycler. init must run after bind is set, so
 * that the adapter wraps the shared list. getList then requests page nowPage: page 1 replaces the
 * list and later pages append to it. The first page's response refreshes totalpage, which decides
 * when loading more stops.
 */
package com.dorrivik.trip.app.ui.mine.viewmodel

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.mine.adapter.FeedBackAdapter
import com.dorrivik.trip.app.ui.mine.model.FeedBackListModel
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.databinding.ActivityFeedbackListBinding

import io.reactivex.Single

class FeedBackListViewModel : BaseViewModel() {
    lateinit var bind: ActivityFeedbackListBinding


    var msgAdapter: FeedBackAdapter? = null
    /**
     * This value is read when getList builds the request, so only the first call passes true to
     * composeLoading. The first page-1 response clears it.
     */
    private var isFirst = true
    private var list = ArrayList<FeedBackListModel.DataModel>()

    /**
     * Callers set nowPage before calling getList, because it is not advanced here.
     */
    var nowPage = 1
    var totalpage = 1

    fun init() {
        msgAdapter = FeedBackAdapter(getActivity(), list)
        bind.xrecycler.layoutManager = LinearLayoutManager(getActivity())
        bind.xrecycler.adapter = msgAdapter
    }

    fun getList(): Single<String> {
        var url =
            """{"cmd":"feedbackDetailList","uid":"${StaticUtil.uid}","equipid":"${StaticUtil.equipid}","nowPage":"$nowPage","totalpage":"$totalpage"}"""
        return getRetrofit()
            .getData(url)
            .async()
            .compose(SingleCompose.composeLoading(
                object : SingleObserverInterface {
                    override fun onSuccess(response: String) {
                        val model = Gson().fromJson(response, FeedBackListModel::class.java)
                        if (nowPage == 1) {//第一页要清空界面
                            if (isFirst) {
                                isFirst = false
                            }

                            // toInt throws if totalPage is not a numeric string.
                            totalpage = model.totalPage.toInt()
                            // If there is a single page and it is empty, the empty-state view is
                            // shown; otherwise loading more is turned off.
                            if (totalpage == 1) {
                                if (model.dataList.isEmpty()) {
                                    bind.xrecycler.setNullData(getActivity())
                                } else {
                                    bind.xrecycler.clearHeader()
                                    bind.xrecycler.noMoreLoading()
                                }
                            }
                            list.clear()
                            bind.xrecycler.refreshComplete()
                            list.addAll(model.dataList)

                            msgAdapter?.notifyDataSetChanged()

                        } else {
                            bind.xrecycler.loadMoreComplete()
                            list.addAll(model.dataList)
                            msgAdapter?.notifyDataSetChanged()
                        }
                        // For example, with totalpage 3, pages 1 and 2 leave loading on and page 3
                        // turns it off.
                        if (nowPage >= totalpage) {
                            bind.xrecycler.noMoreLoading()
                        }
                    }
                },
                getActivity(),
                isFirst
            ))
    }
}
