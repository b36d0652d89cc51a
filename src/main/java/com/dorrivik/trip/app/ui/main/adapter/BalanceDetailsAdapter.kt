/*
 * Shows balance detail rows with a title, optional content, time and a signed amount in 元.
 * getitemView builds the row view and refreshItemView hands each item to its setData.
 */
package com.dorrivik.trip.app.ui.main.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.dorrivik.qiqihunshe.app.base.BaseListAdapter
import com.dorrivik.trip.R
import com.dorrivik.trip.app.ui.main.model.BalanceDetailsModel
import kotlinx.android.synthetic.main.item_balance_details.view.*

class BalanceDetailsAdapter : BaseListAdapter<BalanceDetailsModel.dataModel, BalanceDetailsAdapter.BalanceItemView>() {
    override fun getitemView(context: Context): BalanceItemView {
        return BalanceItemView(context)
    }

    override fun refreshItemView(view: BalanceItemView, itembean: BalanceDetailsModel.dataModel, position: Int) {
        view.setData(itembean)
    }

    class BalanceItemView(context: Context) : RelativeLayout(context) {
        init {
            View.inflate(context, R.layout.item_balance_details, this)
        }

        fun setData(bean: BalanceDetailsModel.dataModel) {
            tv_name.text = bean.title
            // Empty or null content hides the view, so the row shrinks instead of leaving a blank
            // line.
            if (!TextUtils.isEmpty(bean.content)) {
                tv_content.text = bean.content
                tv_content.visibility = View.VISIBLE
            } else {
                tv_content.visibility = View.GONE
            }
            tv_tiem.text = bean.adtime
            // Type "0" is an income "+", and any other value is "-".
            val s = if (bean.type == "0") {
                "+"
            } else {
                "-"
            }

            // Example: type "1" with money "20" shows "-20元". Unlike AccountDetailAdapter, the
            // amount is not coloured.
            tv_money.text = s + bean.money + "元"
        }
    }
}
