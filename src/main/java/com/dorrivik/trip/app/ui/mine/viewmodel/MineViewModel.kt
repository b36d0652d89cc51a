/*
 * Fetches the user's profile with a "userInfo" request and renders it into the Mine screen
 * binding. On success the parsed dataObject becomes mineModel and the binding's model, and the
 * avatar is loaded. It also sets the shared StaticUtil fields ruleId, ruleName and style. usertype
 * picks the card layout: "0" shows remaining uses and a buy button, "1" to "3" show a renewal
 * button and expiry date, and any other value leaves those views as they were. bind must be
 * assigned before the success callback runs.
 */
package com.dorrivik.trip.app.ui.mine.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.google.gson.Gson
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.mine.model.MineModel
import com.dorrivik.trip.app.ui.mine.model.MyModel
import com.dorrivik.trip.app.util.GlideUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.abLog
import com.dorrivik.trip.databinding.ActivityMineBinding

import io.reactivex.Single

@SuppressLint("StaticFieldLeak")
/**
 * 我
 */
class MineViewModel : BaseViewModel() {

    lateinit var bind: ActivityMineBinding
    /**
     * Null until the first successful getMine; afterwards it holds the last response's dataObject.
     */
    var mineModel : MineModel? = null

    fun getMine(): Single<String> {
        val json = "{\"cmd\":\"userInfo\",\"uid\":\"${StaticUtil.uid}\",\"equipid\":\"${StaticUtil.equipid}\"}"
        abLog.e("获取个人信息",json)
        return retrofit.getData(json).async()
                .compose(SingleCompose.compose(object : SingleObserverInterface {
                    @SuppressLint("SetTextI18n")
                    override fun onSuccess(response: String) {
                        val gson = Gson()
                        val map = gson.fromJson(response, MyModel::class.java)
                        // Setting bind.model lets the layout's data binding read the profile
                        // fields directly.
                        mineModel = map.dataObject
                        bind.model = mineModel
                        GlideUtil.glideHeaderLoad(activity as Context,mineModel?.icon,bind.ivHeader)
                        // These StaticUtil fields are shared state that outlives this view model,
                        // so the values stay after the screen is gone.
                        StaticUtil.ruleId = mineModel!!.mbid
                        StaticUtil.ruleName = mineModel!!.mbname
                        when(map.dataObject.usertype){
                            "0" -> {
                                bind.bg.setImageResource(R.drawable.bg_yin_no)
                                bind.tvHint.visibility = View.VISIBLE
                                bind.tvOpen.visibility = View.GONE
                                // Only the part before the first dot is shown, so a balance of
                                // "12.00" is displayed as 12 uses.
                                bind.tvHint.text = "使用次数：剩余" + map.dataObject.accountbalance.split(".")[0] + "次"
                                bind.tvBuy.visibility = View.VISIBLE
                                bind.tvBalance.visibility = View.INVISIBLE
                            }
                            "1" -> {
                                bind.bg.setImageResource(R.drawable.bg_yin)
                                bind.tvOpen.visibility = View.VISIBLE
                                bind.tvBalance.visibility = View.VISIBLE
                                bind.tvBuy.visibility = View.GONE
                                bind.tvHint.visibility = View.GONE
                                bind.tvBalance.text="有效期至："+map.dataObject.membercardovertime
                                bind.tvOpen.text="续费"
                            }
                            "2" -> {
                                bind.bg.setImageResource(R.drawable.bg_yin)
                                bind.tvOpen.visibility = View.VISIBLE
                                bind.tvBalance.visibility = View.VISIBLE
                                bind.tvBuy.visibility = View.GONE
                                bind.tvHint.visibility = View.GONE
                                bind.tvBalance.text="有效期至："+map.dataObject.membercardovertime
                                bind.tvOpen.text="续费"
                            }
                            "3" -> {
                                bind.bg.setImageResource(R.drawable.bg_yin)
                                bind.tvOpen.visibility = View.VISIBLE
                                bind.tvBalance.visibility = View.VISIBLE
                                bind.tvBuy.visibility = View.GONE
                                bind.tvHint.visibility = View.GONE
                                bind.tvBalance.text="有效期至："+map.dataObject.membercardovertime
                                bind.tvOpen.text="续费"
                            }
                            else -> {
                            }
                        }
                        // Only orderfg "1" selects style "E"; any other value, including a null
                        // mineModel, falls to "D".
                        if (mineModel?.orderfg == "1"){
                            StaticUtil.style = "E"
                        }else{
                            StaticUtil.style = "D"
                        }
                    }
                }, activity,false))
    }

    /**
     * Empty: all of this screen's work is done in getMine's success callback.
     */
    fun init() {

    }
}
