/*
 * Drives a paged order list in a recycler with a header. init wires the layout manager, a summary
 * header and the adapter, and getMyOrder requests one page of 20 orders for the current nowPage. A
 * page-1 reply replaces the list, sets totalPage and fills the header totals, while later pages
 * are appended to the list. Delete taps from the adapter arrive through del and are sent to the
 * server by delOrder. bind must be set and init called before getMyOrder, because the success path
 * uses headerView.
 */
package com.dorrivik.trip.app.ui.mine.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.mine.adapter.MyOrderAdapter
import com.dorrivik.trip.app.ui.mine.model.MyOrderModel
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivityXrecyclerBinding

import io.reactivex.Single
import io.reactivex.functions.Consumer

class MyOrderViewModel :BaseViewModel(), MyOrderAdapter.OnDelListener {

    lateinit var bind: ActivityXrecyclerBinding

    /**
     * Created on first access with this view model as its delete listener, so del receives the
     * adapter's delete events.
     */
    val orderAdapter: MyOrderAdapter by lazy { MyOrderAdapter(this) }

    /**
     * 1-based page sent with each request; getMyOrder reads it but never changes it, so the caller
     * sets it before each load.
     */
    var nowPage = 1
    /**
     * Only refreshed from a page-1 reply; later pages keep that value.
     */
    var totalPage = 1

    private var isFirst = true

    fun init() {
        val manager=LinearLayoutManager(activity)
        bind.xrecycler.layoutManager = manager

        headerView = LayoutInflater.from(activity).inflate(R.layout.header_myorder, null, false)
        headerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        bind.xrecycler.addHeaderView(headerView)

        bind.xrecycler.adapter = orderAdapter
    }

    /**
     * Returns a Single that has not been subscribed; nothing is sent until the caller subscribes.
     */
    fun getMyOrder(): Single<String> {
        val json = """{"cmd":"myOrder","uid":"${StaticUtil.uid}","equipid":"${StaticUtil.equipid}","nowPage":"$nowPage","pageCount":"20"}"""
        return retrofit.getData(json).async().compose(SingleCompose.compose(object : SingleObserverInterface {
            override fun onSuccess(response: String) {
                val model = Gson().fromJson(response, MyOrderModel::class.java)
                if (nowPage == 1) {
                    totalPage = model.totalPage.toInt()
                    orderAdapter.upData(model.dataList)
                    bind.xrecycler.refreshComplete()

                    headerView.findViewById<TextView>(R.id.tv_totalMoney).text = model.totalmoney
                    headerView.findViewById<TextView>(R.id.tv_monthMoney).text = model.monthincome
                    headerView.findViewById<TextView>(R.id.tv_totalOrderNum).text = model.ordercount
                    headerView.findViewById<TextView>(R.id.tv_monthOrderNum).text = model.monthordercount
                } else {
                    orderAdapter.loadMore(model.dataList)
                    bind.xrecycler.loadMoreComplete()
                }
                // With a single page there is nothing more to load, so loading stops; a null or
                // empty list also shows the empty-data view.
                if (totalPage == 1) {
                    if (model.dataList == null || model.dataList.isEmpty()) {
                        bind.xrecycler.setNullData(baseContext)
                    }
                    bind.xrecycler.noMoreLoading()
                }
            }
        }, activity, isFirst))
    }

    //删除订单
    fun delOrder(orderId: String) {
        val json = """{"cmd":"delOrder","orderid":"$orderId"}"""
        retrofit.getData(json).async().compose(SingleCompose.compose(object : SingleObserverInterface {
            override fun onSuccess(response: String) {
                ToastUtil.showToast("删除成功")
            }
        }, activity)).subscribe(Consumer {

        }, Consumer { throwable ->
            toastFailure(throwable)
        })
    }


    /**
     * Forwards the adapter's delete request to the server call.
     */
    override fun del(mId: String) {
        delOrder(mId)
    }

    private lateinit var headerView: View
}
