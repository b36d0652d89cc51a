/*
 * Renders a list of dated order groups, each row showing its date and a nested list of that
 * group's orders drawn by MyOrderSubAdapter. Every bind builds a fresh sub-adapter, hands it the
 * group's orderList and wires two callbacks into it. Deletes from the nested list reach the
 * owner's OnDelListener carrying only the order id, and taps on a nested item open one of two
 * detail screens chosen by the order's state.
 */
package com.dorrivik.trip.app.ui.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrivik.qiqihunshe.app.base.BaseListAdapter
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.ui.main.activity.OrderDetailActivity
import com.dorrivik.trip.app.ui.mine.activity.OrderDetailsActivity
import com.dorrivik.trip.app.ui.mine.model.MyOrderModel.dataModel
import kotlinx.android.synthetic.main.item_myorder.view.*

class MyOrderAdapter(val onDelListener: OnDelListener) : BaseListAdapter<dataModel, MyOrderAdapter.MyOrderItemView>() {
    override fun getitemView(context: Context): MyOrderItemView {
        return MyOrderItemView(context)
    }

    override fun refreshItemView(view: MyOrderItemView, itembean: dataModel, position: Int) {
        view.setData(itembean)
    }

    inner class MyOrderItemView(context: Context) : RelativeLayout(context) {
        init {
            View.inflate(context, R.layout.item_myorder, this)
        }

        @SuppressLint("SetTextI18n")
        fun setData(bean: dataModel) {
            tv_date.text = bean.orderdate
            // A new layout manager and sub-adapter are made on each bind, so a recycled row never
            // keeps the previous group's orders or listeners.
            rl_order.layoutManager = LinearLayoutManager(context)
            val adapter = MyOrderSubAdapter(object : MyOrderSubAdapter.OnDelListener {
                override fun del(mId: String, position: Int) {
                    // The nested position is dropped here, so the owner only learns the order id.
                    onDelListener.del(mId)
                }
            })
            rl_order.adapter = adapter
            adapter.upData(bean.orderList)

            adapter.setMyListener { itemBean, i ->
                if ("5" == bean.orderList[i].orderState) {//已预约
                    val bundle = Bundle()
                    bundle.putString("orderId", bean.orderList[i].orderid)
                    bundle.putString("orderno", bean.orderList[i].orderno)
                    // The orderId, orderno and isYuYue keys are set only on this branch, while the
                    // other screen receives id and orderType instead.
                    bundle.putBoolean("isYuYue", true)
                    MyApplication.openActivity(context, OrderDetailActivity::class.java, bundle)
                } else {
                    val bundle = Bundle()
                    bundle.putString("id", bean.orderList[i].orderid)
                    bundle.putString("orderType", bean.orderList[i].orderType)
                    MyApplication.openActivity(context, OrderDetailsActivity::class.java, bundle)
                }
            }
        }

    }

    // Implemented by whoever owns this adapter, to act on the id of a deleted order.
    interface OnDelListener {
        fun del(mId: String)
    }
}
