/*
 * Fetches the wallet detail list page by page and shows it in a custom recycler view together with
 * the current balance. The caller assigns bind, calls init, then sets nowPage and subscribes to
 * getDetails. Each response updates the balance text. Page 1 replaces the adapter contents and
 * sets totalPage, and later pages append through loadMore. The recycler is then told to stop
 * refreshing or loading and whether more pages are available.
 */
package com.dorrivik.trip.app.ui.main.viewmodel

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.main.adapter.BalanceDetailsAdapter
import com.dorrivik.trip.app.ui.main.model.BalanceDetailsModel
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.abLog
import com.dorrivik.trip.databinding.ActivityBalanceBinding

import io.reactivex.Single

class BalanceDetailsViewModel : BaseViewModel() {

    lateinit var bind: ActivityBalanceBinding

    val detailsAdapter: BalanceDetailsAdapter by lazy { BalanceDetailsAdapter() }

    var nowPage = 1
    var totalPage = 1
    var balance = "0"
    /**
     * Read when getDetails composes the call, so only requests made before the first success pass
     * true to SingleCompose.
     */
    private var isFirst: Boolean = true

    fun init() {
        bind.xrecycler.layoutManager = LinearLayoutManager(getActivity())
        bind.xrecycler.adapter = detailsAdapter
    }

    fun getDetails(): Single<String> {
        val data =
            "{\"cmd\":\"walletDetailList\",\"uid\":\"${StaticUtil.uid}\",\"nowPage\":\"${nowPage}\",\"equipid\":\"${StaticUtil.equipid}\",\"pageCount\":\"20\"}"
        abLog.e("钱包明细", data)
        return getRetrofit().getData(data).async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(response: String) {
                    val model = Gson().fromJson(response, BalanceDetailsModel::class.java)
                    // The balance is taken from every page, not just the first, so the header
                    // always shows the value from the newest response.
                    balance = model.balance
                    bind.tvBalance.text = balance
                    if (isFirst) {
                        isFirst = false
                    }
                    if (nowPage == 1) {
                        totalPage = model.totalPage.toInt()
                        if (model.dataList != null) {
                            detailsAdapter.upData(model.dataList)
                        } else {
                            // A page-1 response without a list shows the empty state and leaves
                            // the adapter contents unchanged.
                            bind.xrecycler.setNullData(getActivity() as Context)
                        }
                        bind.xrecycler.refreshComplete()
                    } else {
                        detailsAdapter.loadMore(model.dataList)
                        bind.xrecycler.loadMoreComplete()
                    }
                    if (nowPage >= totalPage)
                        bind.xrecycler.noMoreLoading()
                    // With a single page, both checks fire: for example, totalPage 1 and nowPage 1
                    // call noMoreLoading twice, and an empty or missing list also shows the empty
                    // state.
                    if (totalPage == 1) {
                        if (model.dataList.isNullOrEmpty())
                            bind.xrecycler.setNullData(getActivity() as Context)
                        bind.xrecycler.noMoreLoading()
                    }
                }
            }, getActivity(), isFirst))
    }
}
