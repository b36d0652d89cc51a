/*
 * Renders the time-and-price ranges of one pricing rule as plain rows, one per timeAndPriceModel,
 * with no click handling.
 */
package com.dorrivik.trip.app.ui.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.dorrivik.qiqihunshe.app.base.BaseListAdapter
import com.dorrivik.trip.R
import com.dorrivik.trip.app.ui.mine.model.AddRuleModel.timeAndPriceModel
import kotlinx.android.synthetic.main.item_rule_sub.view.*

class RuleSubAdapter : BaseListAdapter<timeAndPriceModel, RuleSubAdapter.RuleItemView>() {
    override fun getitemView(context: Context): RuleItemView {
        return RuleItemView(context)
    }

    override fun refreshItemView(view: RuleItemView, itembean: timeAndPriceModel, position: Int) {
        view.setData(itembean)

    }

    // Declared as a nested class rather than inner, since it uses nothing from the adapter
    // instance.
    class RuleItemView(context: Context) : RelativeLayout(context) {
        init {
            View.inflate(context, R.layout.item_rule_sub, this)
        }

        @SuppressLint("SetTextI18n")
        fun setData(bean: timeAndPriceModel) {
             // Shows the range as start-end; for example, starttime "08:00" and endtime "12:00"
             // give "08:00-12:00", and the price is shown as given.
             time.text = "${bean.starttime}-${bean.endtime}"
             money.text = bean.price
        }

    }
}
