/*
 * Shows account detail rows whose amounts are counts with a 次 suffix, signed and coloured by type.
 * getitemView builds a row view that inflates item_account_details into itself, and
 * refreshItemView passes each item to that view's setData, which fills title, time and a signed
 * amount.
 */
package com.dorrivik.trip.app.ui.main.adapter

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.dorrivik.qiqihunshe.app.base.BaseListAdapter
import com.dorrivik.trip.R
import com.dorrivik.trip.app.ui.main.model.AccountDetailModel
import com.dorrivik.trip.app.util.StringUtil
import kotlinx.android.synthetic.main.item_account_details.view.*

class AccountDetailAdapter : BaseListAdapter<AccountDetailModel.dataModel, AccountDetailAdapter.BalanceItemView>() {
    override fun refreshItemView(view: BalanceItemView, itembean: AccountDetailModel.dataModel, position: Int) {
        view.setData(itembean)
    }

    override fun getitemView(context: Context): BalanceItemView {
        return BalanceItemView(context)
    }

    class BalanceItemView(context: Context) : RelativeLayout(context) {
        init {
            View.inflate(context, R.layout.item_account_details, this)
        }

        /**
         * Empty name or adtime is shown as blank text rather than whatever value the bean holds.
         */
        fun setData(bean: AccountDetailModel.dataModel) {
            if (StringUtil.isEmpty(bean.name)) {
                tvTitle.text = ""
            } else {
                tvTitle.text = bean.name
            }

            if (StringUtil.isEmpty(bean.adtime)) {
                tvTime.text = ""
            } else {
                tvTime.text = bean.adtime
            }


            // The initial "+" is always replaced: type "0" gives "+", and any other value gives
            // "-".
            var s = "+"
            if (bean.type == "0") {
                s = "+"
            } else {
                s = "-"
            }

            // Example: type "0" with money "5" shows "+5次"; type "1" shows "-5次".
            tvMoney.text = "${s}${bean.money}次"

            // The colour follows the sign, so it also follows type: colorAccent for "0", red for
            // anything else.
            if (s == "+") {
                tvMoney.setTextColor(context.resources.getColor(R.color.colorAccent))
            } else {
                tvMoney.setTextColor(context.resources.getColor(R.color.red))
            }

        }

    }
}
