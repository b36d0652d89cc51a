/*
 * Backs the order-creation screen. It fills the binding from shared StaticUtil state, builds up
 * one CreateOrderModel, and sends JSON strings through the inherited retrofit getData call. init
 * reads both bind and activity, so it must run after they are set. CrreateOrder posts the order
 * and then resets the GaoDeLocationService distance fields. It saves trip details to SharePrefUtil
 * and opens one of two service screens based on StaticUtil.style. getRuleDetails and getMine fill
 * model and mineModel. Each request method returns a Single for the caller to subscribe to.
 */
package com.dorrivik.trip.app.ui.main.viewmodel

import android.os.Bundle
import android.util.Log
import com.baidu.mapapi.model.LatLng
import com.google.gson.Gson
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.service.GaoDeLocationService
import com.dorrivik.trip.app.ui.main.activity.ServiceIngActivity
import com.dorrivik.trip.app.ui.main.activity.ServiceIngLandActivity
import com.dorrivik.trip.app.ui.main.model.AddSearchHistoryModel
import com.dorrivik.trip.app.ui.main.model.CreateOrderModel
import com.dorrivik.trip.app.ui.main.model.LocationModel
import com.dorrivik.trip.app.ui.main.model.OrderRuleModel
import com.dorrivik.trip.app.ui.mine.model.MineModel
import com.dorrivik.trip.app.ui.mine.model.MyModel
import com.dorrivik.trip.app.util.GetDateTimeUtil
import com.dorrivik.trip.app.util.SharePrefUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.abLog
import com.dorrivik.trip.databinding.ActivityOrderEstablishBinding
import io.reactivex.Single

class OrderEstablishViewModel : BaseViewModel() {
    lateinit var bind: ActivityOrderEstablishBinding
    var model: OrderRuleModel? = null
    var mineModel: MineModel? = null
    /**
     * Created on first use and shared by init and CrreateOrder, so fields set in init are the ones
     * posted when the order is created.
     */
    val cateModel: CreateOrderModel by lazy { CreateOrderModel() }
    fun init() {
        // activity!! throws if activity has not been set before init runs.
        bind.tvPhone.setHintTextColor(activity!!.resources.getColor(R.color.colorTheme))
        bind.tvName.text = "${StaticUtil.ruleName}"
        cateModel.nowCity = StaticUtil.city
        cateModel.createAddr = StaticUtil.mCurrentPoi
        // Coordinates are stored as one "lat,lon" string, e.g. lat 30.5 and lon 114.3 give
        // "30.5,114.3".
        cateModel.createjwd = "${StaticUtil.lat},${StaticUtil.lon}"
        bind.tvStartAdd.text = cateModel.createAddr
    }

    /**
     * Read from StaticUtil once, when the view model is built, while init reads StaticUtil each
     * time it is called, so the two start positions can differ if StaticUtil changes in between.
     */
    var statlatlng = LatLng(StaticUtil.lat, StaticUtil.lon)
    /**
     * Stays null until a caller sets it; if it is still null at order time, the saved string
     * becomes "null,null" and the bundle carries a null parcelable.
     */
    var endLatlng: LatLng? = null
    fun addSearchHistory(model: LocationModel): Single<String> {
        val historyModel = AddSearchHistoryModel()
        historyModel.searchlocation = model.title
        historyModel.searchaddress = model.content
        historyModel.longitude = "${model.lon}"
        historyModel.latitude = "${model.lat}"
        // The success hook does nothing, so the raw response string reaches the subscriber
        // unchanged.
        return retrofit.getData(Gson().toJson(historyModel)).async().doOnSuccess { innerStr ->
        }
    }

    fun CrreateOrder(): Single<String> {
        // The log is written before mbid is assigned, so the logged JSON shows the earlier mbid
        // value.
        abLog.e("cateModel", Gson().toJson(cateModel))
        cateModel.mbid = StaticUtil.ruleId
        // This copy is saved before the request is sent, so it stays in preferences even if the
        // request fails.
        SharePrefUtil.saveString(activity, "cateModel", Gson().toJson(cateModel))
        return retrofit.getData(Gson().toJson(cateModel)).async()
            .compose(SingleCompose.composeLoading(object : SingleObserverInterface {
                override fun onSuccess(innerStr: String) {
                    Log.e("创单", innerStr)
                    // Clears the stored distance and last point so mileage for the new trip starts
                    // from zero.
                    GaoDeLocationService.totalKilometre = 0.0
                    GaoDeLocationService.customKilometre = 0.0
                    GaoDeLocationService.templatLng = null
                    bind.tvEnter.isEnabled = true
                    SharePrefUtil.saveString(activity, "model", innerStr)
                    SharePrefUtil.saveString(activity, "style", StaticUtil.style)
                    SharePrefUtil.saveString(
                        activity,
                        "statlatlng",
                        "${statlatlng.latitude},${statlatlng.longitude}"
                    )
                    SharePrefUtil.saveString(
                        activity,
                        "endLatlng",
                        "${endLatlng?.latitude},${endLatlng?.longitude}"
                    )
                    // The order response is parsed as OrderRuleModel, the same type getRuleDetails
                    // uses, and is sent on to the next screen.
                    val model = Gson().fromJson(innerStr, OrderRuleModel::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("creaModel", cateModel)
                    bundle.putSerializable("model", model)
                    bundle.putParcelable("startlatlng", statlatlng)
                    bundle.putParcelable("endlatlng", endLatlng)
                    bundle.putString("phone", cateModel.cphone)
                    // getHm is called twice, so the saved value and the static value can differ if
                    // the minute changes between the calls.
                    SharePrefUtil.saveString(activity, "createOrderTime", GetDateTimeUtil.getHm())
                    StaticUtil.creatOrderTime = GetDateTimeUtil.getHm()
                    // Style "D" opens ServiceIngActivity; any other value opens
                    // ServiceIngLandActivity.
                    if (StaticUtil.style.equals("D")) {
                        MyApplication.openActivity(
                            activity,
                            ServiceIngActivity::class.java, bundle
                        )
                    } else {
                        MyApplication.openActivity(
                            activity,
                            ServiceIngLandActivity::class.java, bundle
                        )
                    }
                    StaticUtil.endCountService = 1
                    // Finishing after the launch takes this screen out of the back stack.
                    activity?.finish()
                }
            }, activity))
    }

    fun getRuleDetails(RuleId: String): Single<String> {
        val requestStr = "{\"cmd\":\"jijiarule\",\"mbid\":\"${RuleId}\"}"
        abLog.e("${activity!!.localClassName}请求数据", requestStr)
        return retrofit.getData(requestStr).async()
            .compose(
                SingleCompose.compose(object : SingleObserverInterface {
                    override fun onSuccess(innerStr: String) {
                        // Replaced on each successful response; it stays null until the first one
                        // arrives.
                        model = Gson().fromJson(innerStr, OrderRuleModel::class.java)
                    }
                }, activity)
            )
    }

    fun getMine(): Single<String> {
        val requestStr = "{\"cmd\":\"userInfo\",\"uid\":\"${StaticUtil.uid}\",\"equipid\":\"${StaticUtil.equipid}\"}"
        abLog.e("${activity!!.localClassName}请求个人信息数据", requestStr)
        return retrofit.getData(requestStr).async()
            .compose(
                SingleCompose.compose(object : SingleObserverInterface {
                    override fun onSuccess(innerStr: String) {
                        val model = Gson().fromJson(innerStr, MyModel::class.java)
                        mineModel = model.dataObject
                        // mineModel!! throws if the response has no dataObject.
                        StaticUtil.userType = mineModel!!.usertype
                        StaticUtil.accountBalance = mineModel!!.accountbalance
                    }
                }, baseContext, false)
            )
    }

}
