/*
 * Keeps the state for an order-detail screen with a map and sends order-stage commands to the
 * server as JSON through retrofit.getData, returning each call as a Single that decodes the
 * response in its onSuccess callback. kaishifuwu saves the returned orderno, which comeOrder then
 * sends. comeOrder fills mainModel, static timing fields and cateModel. getRuleDetails copies
 * orderno, mainModel's id and the free/update flags into the rule model, so it relies on comeOrder
 * having succeeded first. bind must be assigned before init or aMap is used.
 */
package com.dorrivik.trip.app.ui.main.viewmodel

import android.util.Log
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLng
import com.google.gson.Gson
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.main.model.CreateOrderModel
import com.dorrivik.trip.app.ui.main.model.MainModel
import com.dorrivik.trip.app.ui.main.model.OrderRuleModel
import com.dorrivik.trip.app.util.SharePrefUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.databinding.ActivityOrderDetailBinding
import io.reactivex.Single

class OrderDetailViewModel : BaseViewModel() {
    lateinit var bind: ActivityOrderDetailBinding
    var model: OrderRuleModel? = null
    var mainModel: MainModel? = null
    /**
     * Set back to 0 by every touch on the map, through the listener registered in init.
     */
    var times: Int = 0

    /**
     * Lazy, so bind is read on first access; touching aMap before bind is assigned throws
     * UninitializedPropertyAccessException.
     */
    val aMap: BaiduMap by lazy {
        bind.mapView.map
    }

    /**
     * Sent unchanged as beforewaitmoney and beforewaittime in the kaishifuwu request.
     */
    var beforewaitmoney: String = "0"

    var beforewaittime: String = "0"

    var cateModel: CreateOrderModel = CreateOrderModel()

    /**
     * These three strings are copied as they stand into the rule model when getRuleDetails
     * succeeds.
     */
    var isfree = "0"
    var freetimes = "0"
    var useUpdate = "0"
    /**
     * 订单No.
     */
    var orderno: String = ""

    /**
     * 等待时间
     */
    var waitingtime: String = "0"

    /**
     * 初始化
     */
    fun init() {
        aMap.isMyLocationEnabled = true
        // Centres the map on the last location held in StaticUtil, at zoom 14.
        val msu = MapStatusUpdateFactory.newMapStatus(
            MapStatus.Builder()
                .target(LatLng(StaticUtil.lat, StaticUtil.lon))
                .zoom(14f).build()
        )
        aMap.setMapStatus(msu)

        aMap.setOnMapTouchListener {
            times = 0
        }
    }

    /**
     * 等待上车
     */
    fun dengdaiShangche(orderId: String): Single<String> {
        val map = HashMap<String, String>()
        map.put("cmd", "dengdaiShangche")
        map.put("uid", StaticUtil.uid)
        map.put("equipid", StaticUtil.equipid)
        map.put("oid", orderId) // 订单Id
        // Callers subscribe to the returned Single; this handler takes no action with the
        // response.
        return retrofit
            .getData(Gson().toJson(map))
            .async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(response: String) {

                }

            }, activity))
    }

    /**
     * 开始服务
     */
    fun kaishifuwu(orderId: String): Single<String> {
        val map = HashMap<String, String>()
        map.put("cmd", "kaishifuwu")
        map.put("uid", StaticUtil.uid)
        map.put("equipid", StaticUtil.equipid)
        map.put("oid", orderId) // 订单Id
        map.put("beforewaittime", beforewaittime)
        map.put("beforewaitmoney", beforewaitmoney)
        map.put("createaddr", StaticUtil.mCurrentPoi)
        map.put("nowcity", StaticUtil.city)
        // Sent as a comma-joined pair, latitude first, e.g. lat 30.5 and lon 114.3 give
        // "30.5,114.3".
        map.put("createjwd", "${StaticUtil.lat},${StaticUtil.lon}")
        return retrofit
            .getData(Gson().toJson(map))
            .async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(response: String) {
                    val model = Gson().fromJson(response, MainModel::class.java)
                    // Saved so that comeOrder can send it; until this runs, orderno is still the
                    // empty string.
                    orderno = model.dataObject.orderno
                }

            }, activity))
    }

    /**
     * 到达接单位置
     * */
    fun comeOrder(): Single<String> {
        // Built by string concatenation, so orderno is inserted exactly as stored.
        val json = "{\"cmd\":\"comeOrder\",\"orderno\":\"" + orderno + "\"}"
        Log.e("json",json)
        return retrofit
            .getData(json)
            .async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(response: String) {
                    mainModel = Gson().fromJson(response, MainModel::class.java)

                    val ct = mainModel!!.dataObject.createtime
                    // Only a 19-character value is used; substring(11, 16) takes characters 11 to
                    // 15, the HH:mm part of a yyyy-MM-dd HH:mm:ss layout.
                    if (ct.length == 19) {
                        SharePrefUtil.saveString(activity, "createOrderTime", ct.substring(11, 16))
                        // 生成中 - 计时使用
                        StaticUtil.creatOrderTime = ct.substring(11, 16)
                    }
                    // 是否加价
                    StaticUtil.premium = mainModel!!.dataObject.premium

                    // 计算等待时间
                    val wt = mainModel!!.dataObject.waitingtime

                    if (wt != null) {
                        try {
                            waitingtime = mainModel!!.dataObject.waitingtime
                            // 有冒号的情况 判断是否格式化
                            if (waitingtime.contains(":")) {
                                // "12:30" gives 12*60+30 = 750. A value without a colon, such as
                                // "45", is parsed directly as 45. A non-numeric part, or a value
                                // like "5:" that yields an empty part, throws and is caught, so
                                // the result is 0.
                                val set = waitingtime.split(":")
                                // 分钟计算
                                StaticUtil.waitingTime = (set[0].toInt() * 60 + set[1].toInt()).toInt()
                            } else {
                                StaticUtil.waitingTime = waitingtime.toInt()
                            }
                        } catch (e: java.lang.Exception) {
                            StaticUtil.waitingTime = 0
                        }

                    }

                    // Each !! throws a NullPointerException inside onSuccess if the server left
                    // that field null, and any fields after it are then not copied.
                    cateModel.createAddr = mainModel?.dataObject?.createaddr!!
                    cateModel.endAddr = mainModel?.dataObject?.endaddr!!
                    cateModel.createjwd = mainModel?.dataObject?.createjwd!!
                    cateModel.endjwd = mainModel?.dataObject?.endjwd!!
                    cateModel.mbid = mainModel?.dataObject?.mbid!!
                    cateModel.cphone = mainModel?.dataObject?.cphone!!
                    cateModel.terminalId = mainModel?.dataObject?.terminalId!!
                }

            }, activity))
    }

    fun getRuleDetails(RuleId: String): Single<String> {
        val json = "{\"cmd\":\"jijiarule\",\"mbid\":\"" + RuleId + "\"}"
        return retrofit
                .getData(json)
                .async()
                .compose(SingleCompose.compose(object : SingleObserverInterface {
                    override fun onSuccess(response: String) {
                        // Replaces any rule model loaded earlier before the order fields are
                        // filled in.
                        model = Gson().fromJson(response, OrderRuleModel::class.java)
                        model?.dataObject?.orderNum = orderno
                        // The !! requires that comeOrder has already set mainModel with a
                        // dataObject.
                        model?.dataObject?.orderId = mainModel?.dataObject!!.id
                        model?.dataObject?.freetimes = freetimes
                        model?.dataObject?.isfree = isfree
                        model?.dataObject?.useUpdate = useUpdate
                    }
                }, activity))
    }

}
