/*
 * Drives a screen that lists rule templates. init sets up the list and marks one of two style
 * buttons. getRule fetches the templates and either fills the list or shows an empty view, and
 * selectRule reports a chosen template and marks it active. Both requests send a JSON command
 * string through getRetrofit().getData, and their success handlers update the bound views, the
 * shared adapter and the rule stored in StaticUtil.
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
import com.dorrivik.trip.databinding.ActivityHomeSetBinding
import io.reactivex.Single

class HomeSetViewModel : BaseViewModel() {


    /**
     * The owner must assign this before calling init or either request, since the success handlers
     * read it when they run.
     */
    lateinit var bind: ActivityHomeSetBinding

    /**
     * Built on first access, so init and both success handlers work on the same instance.
     */
    val adapter by lazy { TemplateAdapter() }
    fun init() {
        bind.rvRule.layoutManager = LinearLayoutManager(getActivity())
        bind.rvRule.adapter = adapter
        // Any style other than "D", including an empty one, marks rbE instead.
        if (StaticUtil.style == "D") {
            AbStrUtil.setDrawableRight(getActivity()!!, R.drawable.ic_rb_hl, bind.rbD, 0)
        } else {
            AbStrUtil.setDrawableRight(getActivity()!!, R.drawable.ic_rb_hl, bind.rbE, 0)
        }
    }

    /**
     * The request body carries only the user and equipment ids held in StaticUtil.
     */
    fun getRule(): Single<String> {
        val serialize =
            "{\"cmd\":\"getmbs\",\"uid\":\"${StaticUtil.uid}\",\"equipid\":\"${StaticUtil.equipid}\"}"
        return getRetrofit().getData(serialize)
            .async()
            .compose(
                SingleCompose.compose(object : SingleObserverInterface {
                    override fun onSuccess(response: String) {
                        val model = Gson().fromJson(response, RuleTemplateModel::class.java)
                        // When the list is empty, only the view visibility changes, so the adapter
                        // keeps whatever items it showed before.
                        if (model.dataList.isNotEmpty()) {
                            bind.rvRule.visibility = View.VISIBLE
                            bind.tvClear.visibility = View.GONE
                            adapter.upData(model.dataList)
                        } else {
                            bind.rvRule.visibility = View.GONE
                            bind.tvClear.visibility = View.VISIBLE
                        }
                        // The template marked "1" is recorded as the current rule; if none is
                        // marked, the stored rule is left unchanged.
                        val active = model.dataList.firstOrNull { it.state == "1" }
                        if (active != null) {
                            StaticUtil.ruleName = active.mbname
                            StaticUtil.ruleId = active.mbid
                        }
                    }
                }, getActivity())

            )
    }

    /**
     * mid is sent as mbid, and position indexes adapter.list, so it must be a valid index when the
     * response arrives.
     */
    fun selectRule(mid: String, ruleName: String, position: Int): Single<String> {
        val selectRule =
            "{\"cmd\":\"choosemb\",\"uid\":\"${StaticUtil.uid}\",\"equipid\":\"${StaticUtil.equipid}\",\"mbid\":\"$mid\"}"
        return getRetrofit().getData(selectRule)
            .async()
            .compose(
                SingleCompose.compose(object : SingleObserverInterface {
                    override fun onSuccess(response: String) {
                        // Clearing every state first means that, after the chosen row is set,
                        // exactly one item is marked "1".
                        for (model in adapter.list) {
                            model.state = "0"
                        }
                        adapter.showItemAnimator = false
                        adapter.list[position].state = "1";
                        adapter.notifyDataSetChanged()
                        // The stored rule changes only in this success handler, so a call that
                        // never succeeds leaves the previous rule in place.
                        StaticUtil.ruleId = mid
                        StaticUtil.ruleName = ruleName
                    }
                }, getActivity())
            )
    }

}
