/*
 * Shows one trip order: it fills text views from the order passed in the launching intent, then
 * asks the server for the full order and draws the trip on the Baidu map. The server reply
 * supplies the start and end coordinates. With an end point, it starts a driving route search, and
 * the listener registered in init draws the first route returned. Without one, it places only a
 * start marker. Location fixes arrive through EventBus between init and onDestroy, updating the
 * my-location layer and moving the map through the view model's aMap.
 */
package com.dorrivik.trip.app.ui.main.activity

import android.os.Bundle
import android.util.Log
import android.view.View

import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.route.BikingRouteResult
import com.baidu.mapapi.search.route.DrivingRoutePlanOption
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.IndoorRouteResult
import com.baidu.mapapi.search.route.MassTransitRouteResult
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.baidu.mapapi.search.route.TransitRouteResult
import com.baidu.mapapi.search.route.WalkingRouteResult
import com.baidubce.util.StringUtils
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.http.BaseCallback
import com.dorrivik.trip.app.http.OkHttpHelper
import com.dorrivik.trip.app.http.Url
import com.dorrivik.trip.app.overlay.DrivingRouteOverlay
import com.dorrivik.trip.app.ui.main.model.OrderListModel
import com.dorrivik.trip.app.ui.main.model.OrderModel
import com.dorrivik.trip.app.ui.main.viewmodel.OrderDetail2ViewModel
import com.dorrivik.trip.app.util.StringUtil
import com.dorrivik.trip.databinding.ActivityOrderDetail2Binding

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_order_detail2.*

import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderDetailActivity2 : BaseActivity<ActivityOrderDetail2Binding, OrderDetail2ViewModel>(),
    View.OnClickListener {

    var phone: String = ""
    var isBegin: Boolean = false
    var isCancle: Boolean = false
    /**
     * Read from the "order" intent extra in init; every later use forces it non-null, so launching
     * without the extra throws.
     */
    var order: OrderListModel.DataListBean? = null
    var nowjwd = ""
    /**
     * Assigned only in the server success callback; reading it before a successful reply throws.
     */
    lateinit var statlatlng: LatLng
    /**
     * Kept as a field, so a value from an earlier reply survives a later reply whose end
     * coordinates are empty.
     */
    var endLatlng: LatLng? = null
    /**
     * Created with the activity; its result listener is attached in init, before any search that
     * onSuccess starts.
     */
    var mSearch = RoutePlanSearch.newInstance()
    val bundle: Bundle = Bundle()
    override fun getBaseViewModel(): OrderDetail2ViewModel {
        return OrderDetail2ViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_detail2
    }

    override fun init() {
        initTitle("订单详情")
        // Registers for onGetLocation; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
        order =
            intent.getSerializableExtra("order") as OrderListModel.DataListBean?
        when (order!!.type) {
            "1" -> {
                tvType.setText("即时订单")
                tvType.setBackgroundResource(R.drawable.button_true5)
                //预约时间显示隐藏
                tvYuyueTime.setVisibility(View.INVISIBLE)
            }
            "2" -> {
                tvType.setText("预约订单")
                tvType.setBackgroundResource(R.drawable.button_true5_414455)
                tvYuyueTime.setVisibility(View.VISIBLE)
                try {
                    tvYuyueTime.setText(order!!.yuyueTime)
                } catch (e: Exception) {

                }
            }
        }
        if (!StringUtil.isEmpty(order!!.createaddr)) {
            tvCreateaddr.setText(order!!.createaddr)
        } else {
            tvCreateaddr.setText("")
        }
        if (!StringUtil.isEmpty(order!!.distance)) {
            // Scales the value down by 1000 and keeps one decimal, e.g. "12345" / 100 = 123.45,
            // which rounds to 123, then / 10.0 = 12.3km. Non-numeric text throws here.
            tvDistance.setText("" + Math.round(order!!.distance.toDouble() / 100) / 10.0 + "km")

        } else {
            tvDistance.setText("")
        }
        if (!StringUtil.isEmpty(order!!.endaddr)) {
            tvEndaddr.setText(order!!.endaddr)
        } else {
            tvEndaddr.setText("")
        }
        // The fare row starts hidden and is shown if either the estimated distance or the
        // estimated price is present.
        llFy.setVisibility(View.INVISIBLE)
        if (!StringUtil.isEmpty(order!!.yuguLicheng)) {
            tvYuguLicheng.setText(order!!.yuguLicheng + "km")
            llFy.setVisibility(View.VISIBLE)
        }
        if (!StringUtil.isEmpty(order!!.yuguPrice)) {
            tvYuguPrice.setText("¥" + order!!.yuguPrice)
            llFy.setVisibility(View.VISIBLE)
        }
        // Uses the order id from the intent; this request's reply supplies coordinates, phone and
        // addresses that refresh the views filled above.
        getOrderDetail(order!!.orderid)
        getViewModel()?.let {
            it.bind = getBinding()
            it.init()
        }
        mSearch.setOnGetRoutePlanResultListener(object : OnGetRoutePlanResultListener {
            override fun onGetWalkingRouteResult(walkingRouteResult: WalkingRouteResult?) {}

            override fun onGetTransitRouteResult(transitRouteResult: TransitRouteResult?) {}

            override fun onGetMassTransitRouteResult(massTransitRouteResult: MassTransitRouteResult?) {}

            override fun onGetDrivingRouteResult(drivingRouteResult: DrivingRouteResult?) {
                // Draws onto the view model's map, so it needs the view model already built.
                val aMap = viewModel!!.aMap
                //设置路线
                val drivingRouteOverlay = DrivingRouteOverlay(aMap)
                // Only the first route line is drawn; a null or empty list leaves the map
                // unchanged. A null result throws at the forced unwrap.
                if (drivingRouteResult!!.getRouteLines() != null && drivingRouteResult.getRouteLines().size > 0) {
                    val drivingRouteLine = drivingRouteResult.getRouteLines()[0]
                    drivingRouteOverlay.setData(drivingRouteLine)
                    //添加到地图
                    drivingRouteOverlay.addToMap()
                }
            }

            override fun onGetIndoorRouteResult(indoorRouteResult: IndoorRouteResult?) {}

            override fun onGetBikingRouteResult(bikingRouteResult: BikingRouteResult?) {}
        })
    }

    /**
     * 获取订单详情
     */
    fun getOrderDetail(orderId: String) {
        val map = HashMap<String, Any>()
        map["cmd"] = "cycle"
        map["id"] = orderId
        // The current position is sent only when nowjwd has text.
        if (!StringUtils.isEmpty(nowjwd)) map["nowjwd"] = nowjwd
        OkHttpHelper.getInstance().post_json(
            this@OrderDetailActivity2,
            Url.THE_SERVER_URL,
            map,
            object : BaseCallback<OrderModel>() {
                override fun onSuccess(response: Response?, orderModel: OrderModel?) {
                    // createjwd is split on a comma: the first part becomes latitude and the
                    // second longitude, e.g. "30.5,114.3" gives LatLng(30.5, 114.3). A missing
                    // comma or non-numeric part throws.
                    statlatlng = LatLng(
                        orderModel!!.dataObject.createjwd.split(",")[0].toDouble(), orderModel.dataObject.createjwd.split(",")[1].toDouble()
                    )
                    if (!StringUtil.isEmpty(orderModel.dataObject.endjwd)) {
                        endLatlng = LatLng(
                            orderModel.dataObject.endjwd.split(",")[0].toDouble(), orderModel.dataObject.endjwd.split(",")[1].toDouble()
                        )
                    } else {
                        // With no end point, only the start is marked. With one, the route overlay
                        // drawn by the listener shows the trip instead.
                        addQiMark(statlatlng)
                    }
                    if (endLatlng != null) {
                        val stNote = PlanNode.withLocation(statlatlng)
                        val enNote = PlanNode.withLocation(endLatlng)
                        mSearch.drivingSearch(DrivingRoutePlanOption().from(stNote).to(enNote))
                    }
                    // Stored for later use; this activity does not read it again.
                    phone = orderModel.dataObject.xphone
                    tvCreateaddr.setText(orderModel.dataObject.createaddr)
                    // An empty end address from the server keeps whatever init put in the view.
                    if (!StringUtil.isEmpty(orderModel.dataObject.endaddr)) {
                        tvEndaddr.setText(orderModel.dataObject.endaddr)
                    }
                }

                // Errors and failures are ignored, so the map stays empty and the intent's text
                // remains.
                override fun onError(response: Response?, code: Int, e: Exception?) {

                }

                override fun onFailure(request: Request?, e: java.lang.Exception?) {
                    }

                override fun onResponse(response: Response?) {
                    }

                override fun onBeforeRequest(request: Request?) {}
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    /**
     * 获取定位结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetLocation(location: BDLocation) {//自己的定位
        // Copies accuracy radius, heading and coordinates from the fix into the map's my-location
        // data.
        val locData: MyLocationData = MyLocationData.Builder()
            .accuracy(location.getRadius())
            .direction(location.getDirection())
            .latitude(location.getLatitude()).longitude(location.getLongitude()).build()

        // A fix without address data logs an empty string and the map still updates.
        Log.e("location", location.address?.address ?: "")
        viewModel!!.aMap.setMyLocationData(locData)
        // The view model moves the camera after the location layer is updated.
        viewModel!!.moveMap()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters after super.onDestroy, so location events can still arrive during the base
        // class teardown.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each call adds another overlay; earlier markers are not removed.
     */
    fun addCurrentMark(latlng: LatLng) {
        //定义Maker坐标点
        //构建Marker图标
        val bitmap = BitmapDescriptorFactory
            .fromResource(R.mipmap.ic_location_current)
        //构建MarkerOption，用于在地图上添加Marker
        val option: MarkerOptions =
            MarkerOptions().position(latlng).icon(bitmap)
        //在地图上添加Marker，并显示
        viewModel!!.aMap.addOverlay(option)
    }

    /**
     * Marks the start point; onSuccess calls it when the order has no end coordinates.
     */
    fun addQiMark(latlng: LatLng) {
        //定义Maker坐标点
        //构建Marker图标
        val bitmap = BitmapDescriptorFactory
            .fromResource(R.mipmap.ic_qidian)
        //构建MarkerOption，用于在地图上添加Marker
        val option: MarkerOptions =
            MarkerOptions().position(latlng).icon(bitmap)
        //在地图上添加Marker，并显示
        viewModel!!.aMap.addOverlay(option)
    }

    /**
     * Adds a marker with the ic_zhongdian icon at the given point, like addQiMark but with a
     * different image.
     */
    fun addZhongMark(latlng: LatLng) {
        //定义Maker坐标点
        //构建Marker图标
        val bitmap = BitmapDescriptorFactory
            .fromResource(R.mipmap.ic_zhongdian)
        //构建MarkerOption，用于在地图上添加Marker
        val option: MarkerOptions =
            MarkerOptions().position(latlng).icon(bitmap)
        //在地图上添加Marker，并显示
        viewModel!!.aMap.addOverlay(option)
    }
}
