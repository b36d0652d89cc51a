/*
 * Loads a paged list of account balance entries from the server and shows them in a RecyclerView
 * whose adapter holds the same mutable list. The caller assigns bind, calls init to attach the
 * layout manager and adapter, then sets nowPage and subscribes to getDetails for each page. A
 * page-1 response replaces the list and sets totalPage, and later pages append to it. After each
 * response the refresh layout stops its spinners and is told whether more pages remain.
 */
package com.dorrivik.trip.app.ui.main.viewmodel

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.main.adapter.AccountDetailSecAdapter
import com.dorrivik.trip.app.ui.main.model.AccountDetailModel
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.abLog
import com.dorrivik.trip.databinding.ActivityRecyclerBinding

import io.reactivex.Single

class AccountDetailViewModel : BaseViewModel() {

    lateinit var bind: ActivityRecyclerBinding

    /**
     * Shared by reference with the adapter, so changes here appear only after
     * notifyDataSetChanged.
     */
    val list = mutableListOf<AccountDetailModel.dataModel>()
    /**
     * Lazy, so getActivity is first read when init runs; if it returns null then, the cast to
     * Context throws.
     */
    val detailsAdapter: AccountDetailSecAdapter by lazy { AccountDetailSecAdapter(getActivity() as Context, list) }

    var nowPage = 1
    var totalPage = 1
    var balance = "0"
    /**
     * Read when getDetails builds the call, so only requests started before the first successful
     * response pass true to SingleCompose.
     */
    private var isFirst: Boolean = true

    fun init() {
        bind.xrecycler.layoutManager = LinearLayoutManager(getActivity())
        bind.xrecycler.adapter = detailsAdapter
    }

    fun getDetails(): Single<String> {
        // The request body is built by string interpolation and asks for 20 rows of page nowPage.
        val data =
            "{\"cmd\":\"accountBalanceDetail\",\"uid\":\"${StaticUtil.uid}\",\"nowPage\":\"${nowPage}\",\"equipid\":\"${StaticUtil.equipid}\",\"pageCount\":\"20\"}"
        abLog.e("账户余额明细", data)
        return getRetrofit().getData(data).async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(response: String) {
                    val model = Gson().fromJson(response, AccountDetailModel::class.java)
                    if (isFirst) {
                        isFirst = false
                    }
                    bind.refreshLayout.finishLoadMore()
                    bind.refreshLayout.finishRefresh()
                    if (nowPage == 1) {
                        totalPage = model.totalPage.toInt()
                        list.clear()
                        if (model.dataList != null) {
                            list.addAll(model.dataList)
                        }
                    } else {
                        list.addAll(model.dataList)
                    }
                    // For example, with totalPage 3 the response for page 3 sets no-more-data to
                    // true, while pages 1 and 2 keep loading enabled.
                    if (totalPage == 1 || nowPage >= totalPage)
                        bind.refreshLayout.setNoMoreData(true)
                    else bind.refreshLayout.setNoMoreData(false)
                    detailsAdapter.notifyDataSetChanged()
                }
            }, getActivity(), isFirst))
    }
}
