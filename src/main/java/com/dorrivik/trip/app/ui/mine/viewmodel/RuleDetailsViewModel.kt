/*
 * Loads one pricing template by ruleId and shows it on the details screen. init wires the two
 * lists and creates the AddRuleModel that getRuleDetails later fills. bind must be set before
 * init, and init and ruleId must both be done before getRuleDetails, because the response handler
 * writes into ruleModel and both adapters. The response's time-and-price segments are put into a
 * chain before display, while the long-way amount list is shown as received. The binding gets the
 * model only after every field has been copied.
 */
package com.dorrivik.trip.app.ui.mine.viewmodel

import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.mine.adapter.AddFcRuleAdapter
import com.dorrivik.trip.app.ui.mine.adapter.AddRuleAdapter
import com.dorrivik.trip.app.ui.mine.model.AddRuleModel
import com.dorrivik.trip.app.ui.mine.model.RuleModel
import com.dorrivik.trip.app.util.abLog
import com.dorrivik.trip.databinding.ActivityRuleDetailsBinding
import io.reactivex.Single

class RuleDetailsViewModel : BaseViewModel() {
    lateinit var bind: ActivityRuleDetailsBinding
    lateinit var ruleModel: AddRuleModel
    /**
     * Template id sent as mbid; it is placed into the JSON text as it stands, so it must be set
     * before the request is built.
     */
    var ruleId: String = ""
    /**
     * Both adapters are created with null and get their rows only through upData in onSuccess.
     */
    val ruleAdapter by lazy { AddRuleAdapter(null) }
    val ruleFcAdapter by lazy { AddFcRuleAdapter(null) }

    fun init() {
        ruleModel = AddRuleModel()
        bind.rvTiem.layoutManager =
            LinearLayoutManager(activity)
        bind.rvTiem.adapter = ruleAdapter

        bind.rvFcItem.layoutManager =
            LinearLayoutManager(activity)
        bind.rvFcItem.adapter = ruleFcAdapter
    }

    /**
     * Returns the request as a Single for the caller to subscribe to; the success handler is
     * attached through SingleCompose together with the activity.
     */
    fun getRuleDetails(): Single<String> {
        val json = "{\"cmd\":\"jijiarule\",\"mbid\":\"$ruleId\"}"
        abLog.e("\u83b7\u53d6\u6a21\u677f\u8be6\u60c5", json)
        return retrofit.getData(json).async()
            .compose(SingleCompose.compose(
                object : SingleObserverInterface {
                    override fun onSuccess(response: String) {
                        val model = Gson().fromJson(response, RuleModel::class.java)
                        // Fields are copied one by one into the existing ruleModel rather than
                        // replacing it, so the object created in init stays the one bound below.
                        ruleModel.mbname = model.dataObject.mbname
                        ruleModel.waittime = model.dataObject.waittime
                        ruleModel.timeout = model.dataObject.timeout
                        ruleModel.timeouttime = model.dataObject.timeouttime
                        ruleModel.longway = model.dataObject.longway
                        ruleModel.timeAndPriceList = model.dataObject.timeAndPriceList
                        ruleModel.longwayamountList = model.dataObject.longwayamountList
                        if (ruleModel.timeAndPriceList.size > 1) {
                            // order the segments so that each one starts where the previous one ends
                            val data: ArrayList<AddRuleModel.timeAndPriceModel> =
                                arrayListOf()
                            // The segment whose starttime is no other segment's endtime is taken
                            // as the start of the chain, else the first one in the response.
                            // Segments that cannot be reached from it by matching times are
                            // never added.
                            data.add(ruleModel.timeAndPriceList.firstOrNull { seg ->
                                ruleModel.timeAndPriceList.none { it.endtime == seg.starttime }
                            } ?: ruleModel.timeAndPriceList[0])
                            for (i in 0 until ruleModel.timeAndPriceList.size) {
                                if (data.size < ruleModel.timeAndPriceList.size) {
                                    for (j in 0 until ruleModel.timeAndPriceList.size) {
                                        // The last chained segment is read again on every j, so
                                        // several links can be added in one pass when they arrive
                                        // in order. Example: B 0–8, A 8–12 and C 12–24 are
                                        // received as A, B, C. B is the start because no segment
                                        // ends at 0. Then j=0 adds A (8 matches 8) and j=2 adds C
                                        // (12 matches 12). Later outer passes add nothing because
                                        // data is already full.
                                        if (data[data.size - 1].endtime == ruleModel.timeAndPriceList[j].starttime) {
                                            data.add(ruleModel.timeAndPriceList[j])
                                        }
                                    }
                                }
                            }
                            ruleAdapter.upData(data)
                        } else {
                            // With zero or one segment there is nothing to order, so the received
                            // list is passed straight through.
                            ruleAdapter.upData(ruleModel.timeAndPriceList)

                        }
                        ruleFcAdapter.upData(ruleModel.longwayamountList)
                        // Set last so the layout binds to a model whose fields are all filled.
                        bind.model=ruleModel
                    }
                },
                activity
            ))
    }
}
