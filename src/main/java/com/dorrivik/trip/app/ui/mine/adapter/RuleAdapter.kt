/*
 * Shows a list of pricing rule templates. Each row holds the name, a waiting-time charge summary,
 * a radio-style selection mark and a nested list of time-and-price ranges drawn by RuleSubAdapter.
 * Selection and deletion are only reported to the RuleSelectCallBack by position, leaving the
 * owner to change the data and refresh. The edit icon opens AddRuleActivity for a result with
 * request code 102, and the detail icon opens RuleDetailsActivity, both launched from the Activity
 * passed in.
 */
package com.dorrivik.trip.app.ui.mine.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrivik.qiqihunshe.app.base.BaseListAdapter
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.ui.mine.activity.AddRuleActivity
import com.dorrivik.trip.app.ui.mine.activity.RuleDetailsActivity
import com.dorrivik.trip.app.ui.mine.model.RuleModel.dataModel
import com.dorrivik.trip.app.util.AbStrUtil
import kotlinx.android.synthetic.main.item_rule.view.*

class RuleAdapter(val ruleSelectCallBack: RuleSelectCallBack, val activity: Activity) : BaseListAdapter<dataModel, RuleAdapter.RuleItemView>() {
    override fun getitemView(context: Context): RuleItemView {
        return RuleItemView(context)
    }

    override fun refreshItemView(view: RuleItemView, itembean: dataModel, position: Int) {
        view.setData(itembean, position)

    }

    inner class RuleItemView(context: Context) : RelativeLayout(context) {
        init {
            View.inflate(context, R.layout.item_rule, this)
        }

        fun setData(bean: dataModel, position: Int) {
            name.text = bean.mbname
            // Builds the summary from three fields. For example, waittime 5, timeouttime 10 and
            // timeout 2 say that waits under 5 minutes are free, and after that 2 yuan is charged
            // per 10 minutes.
            tv_info3.text = "2.等待时间不满${bean.waittime}分钟不收费，超出后，每${bean.timeouttime}分钟收取${bean.timeout}元"
            // The mark is set in both branches, so a recycled view reflects the current isSelcet
            // flag. This adapter only reads the flag and never changes it.
            if (bean.isSelcet) {
                AbStrUtil.setDrawableLeft(context, R.mipmap.radio_button_on, name, 15)
            } else {
                AbStrUtil.setDrawableLeft(context, R.mipmap.radio_button_off, name, 15)
            }
            // Taps on the row, the delete icon and the edit icon all use the position and bean
            // captured at this bind.
            item.setOnClickListener {
                ruleSelectCallBack.select(position)
            }

            ic_edit.setOnClickListener {
                val bundle = Bundle()
                bundle.putSerializable("id", bean.mbid)
                MyApplication.openActivityForResult(activity, AddRuleActivity::class.java, bundle, 102)
            }
            ic_goDetail.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("id", bean.mbid)
                MyApplication.openActivity(activity, RuleDetailsActivity::class.java, bundle)
            }
            ic_del.setOnClickListener {
                ruleSelectCallBack.del(position, bean.mbid)
            }
            // A fresh sub-adapter is built on every bind, so the nested list holds only this
            // rule's timeAndPriceList and nothing from a row bound earlier.
            rv_tiem.layoutManager = LinearLayoutManager(context)
            val subAdapter = RuleSubAdapter()
            rv_tiem.adapter = subAdapter
            subAdapter.loadMore(bean.timeAndPriceList)
        }

    }

    // Implemented by the owner, which handles selection and deletion by row position; del also
    // receives the rule id.
    interface RuleSelectCallBack {
        fun select(position: Int)
        fun del(position: Int, mId: String)
    }
}
