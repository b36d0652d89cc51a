/*
 * Renders the orders inside one dated group, showing creation time, start and end addresses, a
 * state badge, an order-type label and the settled amount. A delete tap first notifies the owner
 * through OnDelListener, then removes the row from the adapter's own list and redraws the whole
 * list.
 */
package com.dorrivik.trip.app.ui.mine.adapter

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.dorrivik.qiqihunshe.app.base.BaseListAdapter
import com.dorrivik.trip.R
import com.dorrivik.trip.app.ui.mine.model.MyOrderModel.orderModel
import com.dorrivik.trip.app.util.StringUtil
import kotlinx.android.synthetic.main.item_myorder_subclass.view.*

class MyOrderSubAdapter(val onDel: OnDelListener) : BaseListAdapter<orderModel, MyOrderSubAdapter.MyOrderItemView>() {
    override fun getitemView(context: Context): MyOrderItemView {
        return MyOrderItemView(context)
    }

    override fun refreshItemView(view: MyOrderItemView, itembean: orderModel, position: Int) {
        // The position is passed through so the delete click can name and remove the matching row.
        view.setData(itembean, position)
    }

    inner class MyOrderItemView(context: Context) : RelativeLayout(context) {
        init {
            View.inflate(context, R.layout.item_myorder_subclass, this)
        }

        fun setData(bean: orderModel, position: Int) {
            tv_date.setText("下单时间:" + bean.createtime)

            // Only orderType "2" shows the appointment time. The text is still set for other
            // types, so the hidden view is always current.
            tv_start_date.visibility = if ("2" == bean.orderType) View.VISIBLE else View.GONE
            tv_start_date.text = "预约时间：${bean.yuyueTime}"
            tv_start.text = bean.createaddr

            // Both branches set the badge text and background, so a recycled view never keeps the
            // other state's look.
            if ("5" == bean.orderState) {
                tvType.text = "预约订单"
                tvType.setBackgroundResource(R.drawable.button_true5)
                iv_delete.visibility = View.GONE
            } else {
                tvType.text = "已完成订单"
                tvType.setBackgroundResource(R.drawable.button_true5_bd3124_4)
                iv_delete.visibility = View.GONE
            }

            // Types "1" and "2" share one label. Any other value matches no branch and leaves
            // whatever text the view already held.
            when (bean.orderType) {
                "1" -> {
                    tvOrderType.text = "线上订单"
                }
                "2" -> {
                    tvOrderType.text = "线上订单"
                }
                "3" -> {
                    tvOrderType.text = "一键创单"
                }
                "4" -> {
                    tvOrderType.text = "扫码创单"
                }
            }
            tv_end.text = bean.endaddr

            // An empty settlemoney clears the text rather than showing a bare prefix; otherwise,
            // for example, "12.5" becomes "+¥12.5".
            if (StringUtil.isEmpty(bean.settlemoney)) {
                tv_money.text = ""
            } else {
                tv_money.text = "+¥${bean.settlemoney}"
            }

            // The owner is told before the row is removed, using the position captured when this
            // view was bound. notifyDataSetChanged then redraws every row.
            iv_delete.setOnClickListener {
                onDel.del(bean.orderid, position)
                list.removeAt(position)
                notifyDataSetChanged()
            }
        }

    }

    // Receives the id and list position of the order whose delete icon was tapped.
    interface OnDelListener {
        fun del(mId: String, position: Int)
    }
}
