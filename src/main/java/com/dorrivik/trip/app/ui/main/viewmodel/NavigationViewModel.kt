/*
 * Tracks a running trip's time, distance, waiting time and fare while a location service runs.
 * init starts GaoDeLocationService and registers a receiver for its broadcasts, and each broadcast
 * updates the observable fields and reprices fare from ruleModel. refresh recomputes distance and
 * fare from the service's static totals instead. midwayWaiting and endWaiting send the order's
 * waiting commands to the server. ruleModel and bind must be set before init.
 */
package com.dorrivik.trip.app.ui.main.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.baidu.mapapi.model.LatLng
import com.google.gson.Gson
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.service.GaoDeLocationService
import com.dorrivik.trip.app.ui.main.model.OrderRuleModel
import com.dorrivik.trip.app.util.ComputationCostUtil
import com.dorrivik.trip.app.util.DoubleCalculationUtil
import com.dorrivik.trip.app.util.GetDateTimeUtil
import com.dorrivik.trip.app.util.SharePrefUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.abLog
import com.dorrivik.trip.databinding.ActivityNavigationBinding
import io.reactivex.Single

class NavigationViewModel : BaseViewModel() {
    lateinit var ruleModel: OrderRuleModel
    lateinit var bind: ActivityNavigationBinding
    /**
     * 实时花销统计
     */
    var fare = ObservableField<String>()
    var distance = ObservableField<String>()
    var time = ObservableField<String>()
    var waitTime = ObservableField<String>()

    lateinit var endLatlng: LatLng
    lateinit var statlatlng: LatLng

    /**
     * 从Service广播接受的 累计里程
     */
    private var totalKilometre = "0.00"
    /**
     * 记录行程时间
     */
    private var count = 0

    private val myBroadcastReceiver = MyBroadcastReciver()

    fun init() {
        initMap()
        registerBroadcastReceiver()
        fare.set("0.00")
        distance.set("0.00")
        time.set("00:00")
        bind.tvCost.text = "0000000"
    }

    fun initMap() {
        //开启定位服务
       getActivity()?.startService(Intent(getActivity(), GaoDeLocationService::class.java))
    }

    /**
     * Must be paired with unRegisterBroadcastReceiver(), which the screen calls when it is
     * destroyed.
     */
    fun registerBroadcastReceiver() {
        val filter = IntentFilter()
        filter.addAction(StaticUtil.serviceBroadcast)
       // If getActivity() returns null, the receiver is not registered and no error is raised.
       // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to it.
       getActivity()?.let {
           it.registerReceiver(
               myBroadcastReceiver,
               filter,
               Context.RECEIVER_NOT_EXPORTED
           )
       }
    }

    fun unRegisterBroadcastReceiver() {
        getActivity()?.unregisterReceiver(myBroadcastReceiver)
    }

    private inner class MyBroadcastReciver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Runs for every broadcast delivered, before the action is checked, and copies the
            // shared waiting time into preferences.
            SharePrefUtil.saveInt(context, "WaitingTime", StaticUtil.waitingTime)
            if (intent?.action == StaticUtil.serviceBroadcast) {
                // -1 is the default for a missing extra, so a broadcast without count leaves time
                // and waitTime unchanged. A count of 65 is passed as secondToTime(65).
                if (intent.getIntExtra("count", -1) != -1) {
                    count = intent.getIntExtra("count", -1)
                    time.set(GetDateTimeUtil.secondToTime(count))
                    waitTime.set(GetDateTimeUtil.secondToTime(StaticUtil.waitingTime))
                }
                if (intent.getDoubleExtra("totalKilometre", -1.0) != -1.0) {
                    totalKilometre =
                        DoubleCalculationUtil.mTokm(intent.getDoubleExtra("totalKilometre", -1.0))
                    distance.set(totalKilometre)
                    abLog.e("接收距离", "${distance.get()}")
                }

                if (intent.getStringExtra("waitTime") != null) {
                    waitTime.set(GetDateTimeUtil.secondToTime(StaticUtil.waitingTime))
                }
                // Fare is recomputed on every matching broadcast from the latest stored distance,
                // so a broadcast that carries only count still reprices with the previous
                // totalKilometre. This reads ruleModel, so a broadcast that arrives before it is
                // assigned throws.
                fare.set(ComputationCostUtil.cost(totalKilometre.toDouble(), ruleModel))


            }

        }
    }

    /**
     * 途中等待
     */
    fun midwayWaiting(): Single<String> {
        val map = HashMap<String, String>()
        map["cmd"] = "midwayWaiting"
        map["orderno"] = ruleModel.dataObject.orderNum //订单编号 里面的那个
        map["equipid"] = StaticUtil.equipid

        // The same HashMap is serialized to JSON for both the log and the request body. A HashMap
        // gives no fixed key order in that JSON.
        Log.e("json", Gson().toJson(map))
        return getRetrofit().getData(Gson().toJson(map)).async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                // Nothing is done with the reply here; callers see the outcome only through the
                // returned Single.
                override fun onSuccess(response: String) {
                }
            }, getActivity()))
    }

    /**
     * 等待结束
     */
    fun endWaiting(): Single<String> {
        val map = HashMap<String, String>()
        map["cmd"] = "endWaiting"
        map["orderno"] = ruleModel.dataObject.orderNum
        map["equipid"] = StaticUtil.equipid
        Log.e("json", Gson().toJson(map))
        return getRetrofit().getData(Gson().toJson(map)).async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(response: String) {
                }
            }, getActivity()))
    }

    /**
     * 刷新费用
     */
    fun refresh() {
        // Adds customKilometre to the service's totalKilometre before conversion, so both count
        // toward the shown distance and the fare.
        totalKilometre =
            DoubleCalculationUtil.mTokm(GaoDeLocationService.totalKilometre + GaoDeLocationService.customKilometre)
        distance.set(totalKilometre)
        fare.set(ComputationCostUtil.cost(totalKilometre.toDouble(), ruleModel))

    }

}//class END
