/*
 * Drives the rule-template screen: init wires the list and marks one of two radio buttons, getRule
 * loads templates and fills the adapter, and selectRule tells the server which template to use and
 * then updates the list marks and the global rule fields. bind must be assigned before any of
 * these run, and selectRule's position refers to the list getRule loaded.
 */
package com.dorrivik.trip.app.ui.main.viewmodel

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.main.adapter.TemplateAdapter
import com.dorrivik.trip.app.ui.main.model.RuleTemplateModel
import com.dorrivik.trip.app.util.AbStrUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.databinding.ActivityRuleTemplateBinding

import io.reactivex.Single

class RuleTemplateViewModel : BaseViewModel() {
    /**
     * Assigned by the screen before init, getRule or selectRule; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bind: ActivityRuleTemplateBinding
    val adapter: TemplateAdapter by lazy { TemplateAdapter() }

    fun init() {
        bind.rvRule.layoutManager = LinearLayoutManager(activity)
        bind.rvRule.adapter = adapter
        // Only the exact value "D" decorates rbD; any other style, empty included, decorates rbE.
        if (StaticUtil.style == "D")
            AbStrUtil.setDrawableRight(activity!!, R.drawable.ic_rb_hl, bind.rbD, 0)
        else
            AbStrUtil.setDrawableRight(activity!!, R.drawable.ic_rb_hl, bind.rbE, 0)
    }


    /**
     * 规则模板列表
     */
    fun getRule(): Single<String> = retrofit.getData("{\"cmd\":\"getmbs\",\"uid\":\"${StaticUtil.uid}\",\"equipid\":\"${StaticUtil.equipid}\"}")
        .async().compose(SingleCompose.compose(object : SingleObserverInterface {
            override fun onSuccess(response: String) {
                val bean = Gson().fromJson(response, RuleTemplateModel::class.java)
                // An empty list hides the recycler and shows tvClear without calling upData, so
                // the adapter keeps whatever items it had.
                if (bean.dataList.isNotEmpty()){
                    bind.rvRule.visibility = View.VISIBLE
                    bind.tvClear.visibility = View.GONE
                    adapter.upData(bean.dataList)
                }else{
                    bind.rvRule.visibility = View.GONE
                    bind.tvClear.visibility = View.VISIBLE
                }
                // The template marked "1" is stored globally as the active rule; if none is
                // marked, the stored rule is left as it was.
                val active = bean.dataList.firstOrNull { it.state == "1" }
                if (active != null) {
                    StaticUtil.ruleName = active.mbname
                    StaticUtil.ruleId = active.mbid
                }
            }
        }, activity))

    /**
     * position must index adapter.list when the response arrives, or the handler throws.
     */
    fun selectRule(mid: String, ruleName: String, position: Int): Single<String> =
        retrofit.getData("{\"cmd\":\"choosemb\",\"uid\":\"${StaticUtil.uid}\",\"equipid\":\"${StaticUtil.equipid}\",\"mbid\":\"$mid\"}")
            .async().compose(SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(response: String) {
                    // Every item is reset to "0" before the chosen one becomes "1", so at most one
                    // item is marked afterwards.
                    adapter.list.forEach { it.state = "0" }
                    adapter.showItemAnimator = false
                    adapter.list[position].state = "1"
                    adapter.notifyDataSetChanged()
                    // These run inside onSuccess together with the list update, so the marks and
                    // the globals change at the same moment.
                    StaticUtil.ruleId = mid
                    StaticUtil.ruleName = ruleName
                }
            }, activity))

}
