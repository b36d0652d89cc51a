/*
 * Lists rule templates, each with a name, a link to its details and an in-use label. getitemView
 * builds a TemplateItemView and refreshItemView passes the item and position to its setData.
 */
package com.dorrivik.trip.app.ui.main.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.dorrivik.qiqihunshe.app.base.BaseListAdapter
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.ui.main.model.RuleTemplateModel
import com.dorrivik.trip.app.ui.mine.activity.RuleDetailsActivity
import kotlinx.android.synthetic.main.item_template.view.*

class TemplateAdapter : BaseListAdapter<RuleTemplateModel.dateModel, TemplateAdapter.TemplateItemView>() {
    override fun getitemView(context: Context): TemplateItemView {
        return TemplateItemView(context)
    }

    override fun refreshItemView(view: TemplateItemView, itembean: RuleTemplateModel.dateModel, position: Int) {
        view.setData(itembean, position)
    }

    // Declared inner, so each row view holds a reference to its adapter.
    inner class TemplateItemView(context: Context) : RelativeLayout(context) {
        init {
            View.inflate(context, R.layout.item_template, this)
        }

        fun setData(bean: RuleTemplateModel.dateModel, position: Int) {
            tv_name.text = bean.mbname
            // The listener is replaced on every bind, so a recycled row always opens the template
            // it now shows. The template's mbid is sent under the key "id" to RuleDetailsActivity.
            tv_toDetail.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("id", bean.mbid)
                MyApplication.openActivity(context, RuleDetailsActivity::class.java, bundle)
            }

            tv_name.setOnClickListener {
            }

            // Only state "1" shows 使用中. Any other value, including an unknown one, shows 使用.
            if (bean.state == "1") {
                tv_select.text = "使用中"
            } else {
                tv_select.text = "使用"
            }
        }
    }
}
