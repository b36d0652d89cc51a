/*
 * Lists the user's pricing templates, tracks which one is chosen, and sends that choice or a
 * deletion to the server. getRuleList marks the template the server reports with state "1" as
 * selected and seeds selectRuleId from it. select, called back by RuleAdapter, moves that mark
 * when a row is tapped, and selectRule sends selectRuleId and closes the screen on success. Each
 * received template has its segments chained the same way as on the details screen before upData.
 * bind must be set before init, and init must run before the other calls, because it assigns
 * selectRuleId and attaches the adapter.
 */
package com.dorrivik.trip.app.ui.mine.viewmodel

import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.mine.adapter.RuleAdapter
import com.dorrivik.trip.app.ui.mine.model.AddRuleModel
import com.dorrivik.trip.app.ui.mine.model.RuleModel
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.databinding.ActivityXrecyclerBinding

class RuleValuationViewModel : BaseViewModel(), RuleAdapter.RuleSelectCallBack {
    /**
     * The view model passes itself as the adapter's RuleSelectCallBack, so taps on a row reach
     * select and del here.
     */
    val ruleAdapter by lazy { RuleAdapter(this, baseContext) }
    lateinit var bind: ActivityXrecyclerBinding
    /**
     * mbid of the chosen template; it is set to empty in init and changes only when getRuleList
     * finds a template in state "1" or when select is called.
     */
    lateinit var selectRuleId:String
    fun init() {
        selectRuleId = ""
        val linearLayoutManager = LinearLayoutManager(activity)
        bind.xrecycler.layoutManager = linearLayoutManager
        // Pull-to-refresh and load-more are off, so the list changes only through getRuleList,
        // select and del.
        bind.xrecycler.setPullRefreshEnabled(false)
        bind.xrecycler.setLoadingMoreEnabled(false)
        bind.xrecycler.adapter = ruleAdapter
        ruleAdapter.setMyListener { itemBean, i ->

        }
    }


    /**
     * Returns the request as a Single for the caller to subscribe to; uid and equipid are read
     * from StaticUtil when the call is built.
     */
    fun getRuleList() =
        retrofit.getData("{\"cmd\":\"myJijiarule\",\"uid\":\"${StaticUtil.uid}\",\"equipid\":\"${StaticUtil.equipid}\"}")
            .async()
            .compose(SingleCompose.compose(
                object : SingleObserverInterface {
                    override fun onSuccess(response: String) {
                        val model = Gson().fromJson(response, RuleModel::class.java)
                        for (i in 0 until model.dataList.size) {
                            if (model.dataList[i].state == "1") {
                                model.dataList[i].isSelcet = true
                                selectRuleId = model.dataList[i].mbid
                                // Stops at the first match, so at most one template comes marked
                                // as selected even if several have state "1".
                                break
                            }
                        }
                        for (i in 0 until model.dataList.size) {
                            // Same chaining as on the details screen. Each rule's segments are
                            // reordered so that every segment starts where the previous one ends,
                            // beginning from the segment whose starttime is no other segment's
                            // endtime, else the first segment received.
                            if (model.dataList[i].timeAndPriceList.size > 1) {
                                // order the segments so that each one starts where the previous one ends
                                val data: ArrayList<AddRuleModel.timeAndPriceModel> =
                                    arrayListOf()
                                data.add(model.dataList[i].timeAndPriceList.firstOrNull { seg ->
                                    model.dataList[i].timeAndPriceList.none { it.endtime == seg.starttime }
                                } ?: model.dataList[i].timeAndPriceList[0])
                                for (j in 0 until model.dataList[i].timeAndPriceList.size) {
                                    if (data.size < model.dataList[i].timeAndPriceList.size) {
                                        for (x in 0 until model.dataList[i].timeAndPriceList.size) {
                                            if (data[data.size - 1].endtime == model.dataList[i].timeAndPriceList[x].starttime) {
                                                data.add(model.dataList[i].timeAndPriceList[x])
                                            }
                                        }
                                    }
                                }
                                // Replaces the rule's list, so segments that could not be chained
                                // from the start one are not shown.
                                model.dataList[i].timeAndPriceList = data
                            }
                        }
                        ruleAdapter.upData(model.dataList)
                    }
                },
                baseContext
            ))

    /**
     * Clears every flag before setting the tapped one, so one row is marked; the whole list is
     * redrawn because two rows may change.
     */
    override fun select(position: Int) {
        for (i in 0 until ruleAdapter.list.size) {
            ruleAdapter.list[i].isSelcet = false
        }
        ruleAdapter.list[position].isSelcet = true
        ruleAdapter.notifyDataSetChanged()
        selectRuleId=ruleAdapter.list[position].mbid
    }

    /**
     * Sends whatever selectRuleId holds when the call is built, then finishes the screen once the
     * server answers with success.
     */
    fun selectRule() =retrofit.getData("{\"cmd\":\"choosemb\",\"uid\":\"${StaticUtil.uid}\",\"equipid\":\"${StaticUtil.equipid}\",\"mbid\":\"${selectRuleId}\"}")
        .async()
        .compose(SingleCompose.compose(
            object : SingleObserverInterface {
                override fun onSuccess(response: String) {
                    baseContext.finish()
                }
            },
            activity
        ))

    /**
     * Unlike the other requests, this one is subscribed here and shows a toast on failure. The row
     * is removed by the position given at tap time, and only after the server confirms.
     */
    override fun del(position: Int, mbid: String) {
        retrofit.getData("{\"cmd\":\"delJiJiaRule\",\"mbid\":\"${mbid}\"}").async().compose(SingleCompose.compose(
            object : SingleObserverInterface {
                override fun onSuccess(response: String) {
                    ruleAdapter.list.removeAt(position)
                    ruleAdapter.notifyDataSetChanged()
                }
            },
            activity
        )).subscribe({

        }, {
            toastFailure(it)
        })

    }


}
