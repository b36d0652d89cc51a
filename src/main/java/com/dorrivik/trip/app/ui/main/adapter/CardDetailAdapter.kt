/*
 * Shows card detail rows from the same AccountDetailModel items as AccountDetailAdapter.
 * getitemView builds the row view and refreshItemView hands each item to its setData.
 */
package com.dorrivik.trip.app.ui.main.adapter

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.dorrivik.qiqihunshe.app.base.BaseListAdapter
import com.dorrivik.trip.R
import com.dorrivik.trip.app.ui.main.model.AccountDetailModel
import kotlinx.android.synthetic.main.item_card_details.view.*

class CardDetailAdapter : BaseListAdapter<AccountDetailModel.dataModel, CardDetailAdapter.BalanceItemView>() {
    override fun refreshItemView(view: BalanceItemView, itembean: AccountDetailModel.dataModel, position: Int) {
        view.setData(itembean)
    }

    override fun getitemView(context: Context): BalanceItemView {
        return BalanceItemView(context)
    }

    class BalanceItemView(context: Context) : RelativeLayout(context) {
        init {
            View.inflate(context, R.layout.item_card_details, this)
        }

        /**
         * Uses title, time and money as they are, with no sign, suffix, colour or empty check,
         * unlike AccountDetailAdapter's name and adtime.
         */
        fun setData(bean: AccountDetailModel.dataModel) {
            tvType.text = bean.title
            tvAdtime.text = bean.time
            tvMoney.text = bean.money
        }

    }
}
