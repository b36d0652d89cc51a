/*
 * Loads the card detail list page by page into a custom recycler view and parses each response
 * with the account detail model. bind must be assigned and init called before getDetails, and the
 * caller sets nowPage before each subscription. Page 1 replaces the adapter data and sets
 * totalPage, and later pages append to it. The recycler's refresh, load-more and no-more-data
 * states follow from comparing nowPage with totalPage.
 */
package com.dorrivik.trip.app.ui.main.viewmodel

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.main.adapter.CardDetailAdapter
import com.dorrivik.trip.app.ui.main.model.AccountDetailModel
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.abLog
import com.dorrivik.trip.databinding.ActivityXrecyclerBinding

import io.reactivex.Single

class CardDetailViewModel : BaseViewModel() {

    lateinit var bind: ActivityXrecyclerBinding

    val detailsAdapter: CardDetailAdapter by lazy { CardDetailAdapter() }

    var nowPage = 1
    var totalPage = 1
    var balance = "0"
    /**
     * Captured when getDetails composes the call, so it is true only for requests started before
     * the first successful response.
     */
    private var isFirst: Boolean = true

    fun init() {
        bind.xrecycler.layoutManager = LinearLayoutManager(getActivity())
        bind.xrecycler.adapter = detailsAdapter
    }

    fun getDetails(): Single<String> {
        val data =
            "{\"cmd\":\"kaikaDetailList\",\"uid\":\"${StaticUtil.uid}\",\"nowPage\":\"${nowPage}\",\"equipid\":\"${StaticUtil.equipid}\",\"pageCount\":\"20\"}"
        abLog.e("账户余额明细", data)
        return getRetrofit().getData(data).async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(response: String) {
                    val model = Gson().fromJson(response, AccountDetailModel::class.java)
                    if (isFirst) {
                        isFirst = false
                    }
                    if (nowPage == 1) {
                        // totalPage is read only from the first page's response and kept for the
                        // later pages.
                        totalPage = model.totalPage.toInt()
                        if (model.dataList != null) {
                            detailsAdapter.upData(model.dataList)
                        } else {
                            bind.xrecycler.setNullData(getActivity() as Context)
                        }
                        bind.xrecycler.refreshComplete()
                    } else {
                        detailsAdapter.loadMore(model.dataList)
                        bind.xrecycler.loadMoreComplete()
                    }
                    // For example, with totalPage 4 the response for nowPage 4 switches off
                    // further loading.
                    if (nowPage >= totalPage)
                        bind.xrecycler.noMoreLoading()
                    if (totalPage == 1) {
                        if (model.dataList.isNullOrEmpty())
                            bind.xrecycler.setNullData(getActivity() as Context)
                        bind.xrecycler.noMoreLoading()
                    }
                }
            }, getActivity(), isFirst))
    }
}
