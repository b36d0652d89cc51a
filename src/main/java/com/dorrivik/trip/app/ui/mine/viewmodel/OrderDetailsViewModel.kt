/*
 * Shows one finished order: it fetches the order's details from the server, writes them into the
 * screen's text views, and marks the trip's start and end on the map. It then rebuilds the driven
 * route from the trace service. `getOrderDetail` fills in the entity name and the time window,
 * then starts `queryHistoryTrack`. The listener made in `initMap` gathers points page by page into
 * `trackPoints` and finally calls `drawHistoryTrack`, which draws the route and fits the camera to
 * it. `bind` must be assigned and `initMap` called before `getOrderDetail` succeeds, because the
 * map, the icons and the listener are all read from that path.
 */
package com.dorrivik.trip.app.ui.mine.viewmodel

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.trace.LBSTraceClient
import com.baidu.trace.Trace
import com.baidu.trace.api.track.DistanceResponse
import com.baidu.trace.api.track.HistoryTrackRequest
import com.baidu.trace.api.track.HistoryTrackResponse
import com.baidu.trace.api.track.LatestPointResponse
import com.baidu.trace.api.track.OnTrackListener
import com.baidu.trace.api.track.SupplementMode
import com.baidu.trace.model.ProcessOption
import com.baidu.trace.model.SortType
import com.baidu.trace.model.TransportMode
import com.google.gson.Gson
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.main.model.OrderDetailModel
import com.dorrivik.trip.app.util.CommonUtil
import com.dorrivik.trip.app.util.DateUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.StringUtil
import com.dorrivik.trip.databinding.ActivityOrderDetailsBinding

import io.reactivex.Single

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Keeps map and paging state in mutable fields, because the request callbacks and the paged track
 * queries share it between calls.
 */
class OrderDetailsViewModel : BaseViewModel() {
    lateinit var bind: ActivityOrderDetailsBinding
    /**
     * Lazy, so the map is read from `bind.mapView` on first use; `bind` must already be assigned
     * by then.
     */
    private val aMap: BaiduMap by lazy { bind.mapView.map }
    var orderid = ""

    var mClient: LBSTraceClient? = null
    var mTrace: Trace? = null
    /**
     * Tells `drawHistoryTrack` which end of the point list is the start: with `asc` the first
     * point is the start.
     */
    private var sortType = SortType.asc

    /**
     * Page counter starting at 1. The track callback increments it each time it requests another
     * page.
     */
    private var pageIndex = 1

    // 每页大小
    val PAGE_SIZE = 5000 //默认值，每页展示5000个位置点
    var serviceId: Long = 226658
    /**
     * Replaced with the order number in `getOrderDetail` before any track query, so the trace is
     * looked up for that order.
     */
    var entityName = "myTrace"
    /**
     * One request object is reused for every page of a query; between pages only its `pageIndex`
     * is changed.
     */
    private val historyTrackRequest = HistoryTrackRequest()
    /**
     * Unix time in seconds. It starts at the current time and is overwritten with the order's
     * creation and end times before querying.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    var bmStart: BitmapDescriptor? = null // 起点图标
    var bmEnd: BitmapDescriptor? = null // 终点图标
    var bmArrowPoint: BitmapDescriptor? = null // 轨迹点图标
    private var mMoveMarker: Marker? = null // 轨迹移动标记
    var endLatlng: LatLng? = null
    private var mapStatus: MapStatus? = null
    /**
     * Collects the route across all pages of a query; the callback only appends, and the full list
     * is drawn after the last page.
     */
    private var trackPoints: MutableList<LatLng> = ArrayList()
    private var mTrackListener: OnTrackListener? = null
    var polylineOverlay: Overlay? = null

    init {
        startTime = System.currentTimeMillis() / 1000
        endTime = System.currentTimeMillis() / 1000
    }

    /**
     * Must run before the first track query: it creates the icons that `drawHistoryTrack` uses and
     * the listener that `queryHistoryTrack` passes to the client.
     */
    fun initMap() {
        bmStart =
            BitmapDescriptorFactory.fromResource(R.drawable.ic_start_mark) // 标记起点坐标图标
        bmEnd = BitmapDescriptorFactory.fromResource(R.drawable.ic_end_mark) // 标记终点坐标图标
        bmArrowPoint =
            BitmapDescriptorFactory.fromResource(R.mipmap.icon_point) // 定义轨迹点图标
        initListener()

    }

    /**
     * 初始化OnTrackListener
     */
    private fun initListener() {
        // 初始化轨迹查询监听器
        mTrackListener = object : OnTrackListener() {
            // Appends points only when the status is 0 and the total is non-zero. The paging check
            // below runs either way. Example with a total of 12000 and a page size of 5000: after
            // page 1, 12000 > 5000, so page 2 is requested. After page 2, 12000 > 10000, so page 3
            // is requested. After page 3, 12000 > 15000 is false, so the route is drawn.
            override fun onHistoryTrackCallback(historyTrackResponse: HistoryTrackResponse) {
                val total = historyTrackResponse.total
                if (0 == historyTrackResponse.status && 0 != total) {
                    val points = historyTrackResponse.trackPoints
                    if (null != points) {
                        for (trackPoint in points) {
                            // Drops points that `CommonUtil.isZeroPoint` reports for their
                            // latitude and longitude, so they are never drawn or used in the
                            // camera bounds.
                            if (!CommonUtil.isZeroPoint(
                                    trackPoint.location.latitude,
                                    trackPoint.location.longitude
                                )
                            ) {
                                trackPoints.add(
                                    LatLng(
                                        trackPoint.location.latitude,
                                        trackPoint.location.longitude
                                    )
                                )
                            }
                        }
                    }
                }
                // 还有未取完的分页时继续查询下一页，否则绘制轨迹
                if (total > PAGE_SIZE * pageIndex) {
                    // The pre-increment keeps the field and the request on the same page number
                    // before the next page is queried.
                    historyTrackRequest.pageIndex = ++pageIndex
                    queryHistoryTrack()
                } else {
                    // Reached only after the last page, with every point gathered so far.
                    drawHistoryTrack(trackPoints, sortType)

                }
            }

            // Passes through to the base behavior; only the history callback does work here.
            override fun onDistanceCallback(response: DistanceResponse) {
                super.onDistanceCallback(response)
            }

            override fun onLatestPointCallback(response: LatestPointResponse) {
                super.onLatestPointCallback(response)
            }
        }
    }

    /**
     * Builds a new client and `Trace` on every call, and sets the privacy agreement before
     * constructing the client. It reads `entityName`, `startTime`, `endTime` and `pageIndex` from
     * the fields, so they must be set before the call.
     */
    private fun queryHistoryTrack() {
        LBSTraceClient.setAgreePrivacy(baseContext, true)
        mClient = LBSTraceClient(activity)
        mTrace = Trace(serviceId, entityName)
        // 初始化轨迹服务

        // 请求标识
        historyTrackRequest.setTag(AtomicInteger().incrementAndGet())

        // 轨迹服务ID
        historyTrackRequest.setServiceId(serviceId)

        // 需要查询的轨迹点的实体名称
        historyTrackRequest.setEntityName(entityName)

        // 设置开始时间
        historyTrackRequest.setStartTime(startTime)

        // 设置结束时间
        historyTrackRequest.setEndTime(endTime)

        // 设置分页页码
        historyTrackRequest.pageIndex = pageIndex


        // 设置分页大小
        historyTrackRequest.pageSize = PAGE_SIZE

        // 历史轨迹是否绑路
        historyTrackRequest.setProcessed(true)

        // 创建纠偏选项实例
        val processOption = ProcessOption()

        // 设置需要去噪
        processOption.setNeedDenoise(true)

        // 设置需要抽稀
        processOption.setNeedVacuate(true)

        // 设置需要绑路
        processOption.setNeedMapMatch(true)

        // 设置精度过滤值(定位精度大于100米的过滤掉)
        processOption.setRadiusThreshold(100)
        // 设置交通方式为驾车
        processOption.setTransportMode(TransportMode.driving)

        // 设置纠偏选项
        historyTrackRequest.setProcessOption(processOption)

        // 设置里程填充
        historyTrackRequest.setSupplementMode(SupplementMode.driving)

        // 查询历史轨迹
        mClient!!.queryHistoryTrack(historyTrackRequest, mTrackListener)
    }
    /**
     * A null list throws through `!!`, and an empty list returns before anything is cleared.
     * Otherwise `clear` removes every overlay on the map, including the start and destination
     * markers added from the order details.
     */
    fun drawHistoryTrack(points: List<LatLng>?, sortType: SortType) {
        if (points!!.isEmpty()) {
            return
        }
        // 绘制新覆盖物前，清空之前的覆盖物
        aMap.clear()
        if (points.size == 0) {
            if (null != polylineOverlay) {
                polylineOverlay!!.remove()
                polylineOverlay = null
            }
            return
        }
        // A single point gets only the start icon and a close zoom of 18 centered on it.
        if (points.size == 1) {
            val markerOptions = MarkerOptions()
                .position(points[0])
                .icon(bmStart)
                .zIndex(9) // 设置marker所在层级
                .draggable(true) // 设置手势拖拽
            aMap.addOverlay(markerOptions)
            animateMapStatus(points[0], 18f)
            return
        }
        val startPoint: LatLng
        val endPoint: LatLng
        // For descending order the list is reversed in time, so the last element is the start. For
        // example, with 3 points in `desc` order the start is `points[2]` and the end is
        // `points[0]`.
        if (sortType == SortType.asc) {
            startPoint = points[0]
            endPoint = points[points.size - 1]
        } else {
            startPoint = points[points.size - 1]
            endPoint = points[0]
        }

        // 起点图层
        val startMarkerOptions = MarkerOptions()
            .position(startPoint)
            .icon(bmStart)
            .zIndex(9) // 设置marker所在层级
            .draggable(true) // 设置手势拖拽

        // 终点图层
        val endMarkerOptions = MarkerOptions()
            .position(endPoint)
            .icon(bmEnd)
            .zIndex(9) // 设置marker所在层级
            .draggable(true) // 设置手势拖拽
        // 路线覆盖物
        val polylineOptions = PolylineOptions()
            .width(10) // 设置折线的宽度，单位是像素
            .color(Color.BLUE) // 设置折线的颜色
            .points(points)

        // 在地图上绘制起终点和折线
        aMap.addOverlay(startMarkerOptions)
        aMap.addOverlay(endMarkerOptions)
        // Keeps the handle to the polyline so the route overlay can be removed later without
        // clearing the map.
        polylineOverlay = aMap.addOverlay(polylineOptions)

        // 添加轨迹移动的效果


        val moveOption = MarkerOptions()
            .flat(true)
            .anchor(0.5f, 0.5f)
            .icon(bmArrowPoint)
            .position(points[points.size - 1])
            .rotate(CommonUtil.getAngle(points[0], points[1]).toFloat())

        // 移动的覆盖物
        mMoveMarker = aMap.addOverlay(moveOption) as Marker
        // Fits the camera to the whole route after the overlays are added.
        animateMapStatus(points)

    }

    /**
     * 调整地图视角，使所有轨迹点都在可见范围内
     */
    fun animateMapStatus(points: List<LatLng>?) {
        // Does nothing for null or empty input. Otherwise it grows one bounding box over all
        // points and animates the camera to fit it.
        if (points != null && !points.isEmpty()) {
            val latLngBuilder = LatLngBounds.Builder()
            for (point in points) {
                latLngBuilder.include(point)
            }
            val update = MapStatusUpdateFactory.newLatLngBounds(latLngBuilder.build())
            aMap.animateMapStatus(update)
        }
    }

    /**
     * 将地图视角移动到指定点并设置缩放级别
     */
    fun animateMapStatus(point: LatLng, zoomLevel: Float) {
        val mapStatusBuilder = MapStatus.Builder()
        mapStatusBuilder.target(point).zoom(zoomLevel)
        // Stored in the field as well as applied. Repeated calls overwrite the field with the
        // latest target and zoom.
        mapStatus = mapStatusBuilder.build()
        aMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
    }
    fun getOrderDetail(): Single<String> {
        // Parallel arrays: the index of the order's premium code in `premium` picks the label in
        // `premium2`. For example, "1.2" is at index 2, which gives "20%", and "2.0" gives "100%".
        val premium = arrayOf("1.0", "1.1", "1.2", "1.3", "1.4", "1.5", "1.6","1.8","2.0")
        val premium2 = arrayOf("无溢价", "10%","20%","30%","40%","50%","60%","80%","100%")
        // The request body is built by string concatenation, with `orderid` inserted as it stands.
        val json = "{\"cmd\":\"myOrderDetail\",\"orderid\":\"" + orderid + "\"}"
        return retrofit.getData(json).async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(s: String) {
                    val orderDetailModel: OrderDetailModel =
                        Gson().fromJson(s, OrderDetailModel::class.java)
                    bind.tvOrderNum.text = "订单编号：${orderDetailModel.dataObject.ordernum}"
                    bind.tvMoney.text = "+ ¥ ${orderDetailModel.dataObject.settlemoney}"
                    bind.tvCreatTime.text = "创建时间：${orderDetailModel.dataObject.createtime}"
                    bind.tvEndTime.text = "结束时间：${orderDetailModel.dataObject.endtime}"
                    bind.tvStartAdd.text = "创建地点：${orderDetailModel.dataObject.createaddr}"
                    bind.tvEndAdd.text = "结束地点：${orderDetailModel.dataObject.endaddr}"
                    bind.tvPhone.text = "客人电话：${orderDetailModel.dataObject.cphone}"
                    bind.tvDistance.text = "行驶里程：${orderDetailModel.dataObject.mileage}公里"
                    // An empty wait fee or wait time is shown as 0 rather than left blank.
                    if (StringUtil.isEmpty(orderDetailModel.dataObject.waitmoney)) {
                        bind.tvWaitmoney.text = "等待费用：0元"
                    } else {
                        bind.tvWaitmoney.text =
                            "等待费用：${orderDetailModel.dataObject.waitmoney}元"
                    }
                    if (StringUtil.isEmpty(orderDetailModel.dataObject.waittime)) {
                        bind.tvWaittime.text = "等待时长：0"
                    } else {
                        bind.tvWaittime.text =
                            "等待时长：${orderDetailModel.dataObject.waittime}"
                    }

                    bind.tvPremium.text = "上浮溢价：${premium2[premium.indexOf(orderDetailModel.dataObject.premium)]}"
                    // An empty mileage or return fee is shown as "0" in the combined fee line. The
                    // return-fee line below prints the raw value.
                    val lichengPay =
                        if (!StringUtil.isEmpty(orderDetailModel.dataObject.lichengfee)) orderDetailModel.dataObject.lichengfee else "0"
                    val fanchengPay = if (!StringUtil.isEmpty(orderDetailModel.dataObject.fanchengfee)) orderDetailModel.dataObject.fanchengfee else "0"
                    bind.tvLichengfee.text =
                        "里程费：${lichengPay}元" + "  (包含返程费：${fanchengPay}元)"
                    bind.tvFanchengfee.text =
                        "返程费：${orderDetailModel.dataObject.fanchengfee}元"

                    // Codes 0 to 3 map to a payment label; any other value leaves the view's text
                    // unchanged.
                    when (orderDetailModel.dataObject.paytype) {
                        "0" -> bind.tvPayType.text = "支付方式：线下支付"
                        "1" -> bind.tvPayType.text = "支付方式：微信支付"
                        "2" -> bind.tvPayType.text = "支付方式：支付宝支付"
                        "3" -> bind.tvPayType.text = "支付方式：收款码支付"
                    }
                    bind.tvAllMoney.text = "结算金额：${orderDetailModel.dataObject.settlemoney}元"
                    // Centers the map on `StaticUtil.lat`/`lon` at zoom 15 first. The track
                    // drawing later moves the camera again.
                    val mapStatus =
                        MapStatus.Builder().target(LatLng(StaticUtil.lat, StaticUtil.lon))
                            .zoom(15f).build()
                    aMap.setMapStatus(
                        MapStatusUpdateFactory.newMapStatus(
                            mapStatus
                        )
                    )
                    entityName = orderDetailModel.dataObject.ordernum
                    // Coordinates arrive as one "lat,lon" string, so "30.5,114.3" gives latitude
                    // 30.5 and longitude 114.3. Only the presence of a comma is checked before
                    // parsing.
                    if (!TextUtils.isEmpty(orderDetailModel.dataObject.createjwd) && orderDetailModel.dataObject.createjwd.contains(
                            ","
                        )
                    ) {
                        val lat =
                            orderDetailModel.dataObject.createjwd.split(",")[0].toDouble()
                        val lon =
                            orderDetailModel.dataObject.createjwd.split(",")[1].toDouble()
                        // Must be assigned before `addStartMark`, which reads this `lateinit`
                        // field.
                        statlatlng = LatLng(lat, lon)
                        addStartMark()
                    }
                    if (!TextUtils.isEmpty(orderDetailModel.dataObject.endjwd) && orderDetailModel.dataObject.endjwd.contains(
                            ","
                        )
                    ) {
                        val lat =
                            orderDetailModel.dataObject.endjwd.split(",")[0].toDouble()
                        val lon =
                            orderDetailModel.dataObject.endjwd.split(",")[1].toDouble()
                        endLatlng = LatLng(lat, lon)
                        addendMark()
                    }
                    // The parsed date value is divided by 1000 to get the seconds the track
                    // request uses.
                    startTime = DateUtil.dateToStamp(orderDetailModel.dataObject.createtime).toLong() / 1000
                    endTime = DateUtil.dateToStamp(orderDetailModel.dataObject.endtime).toLong() / 1000
                    // Runs last, after the entity name and time window have been updated for this
                    // order.
                    queryHistoryTrack()
                }
            }, activity))
    }

    /**
     * Reading it before `getOrderDetail` has parsed a start coordinate throws, because it is
     * `lateinit`.
     */
    lateinit var statlatlng: LatLng
    /**
     * The marker icon is rendered from the marker layout with the label "出发地".
     */
    fun addStartMark() {
        val markerOption = MarkerOptions()
        markerOption.position(statlatlng)
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(getViewBitmap("出发地")))
        aMap.addOverlay(markerOption)
    }

    fun addendMark() {
        val markerOption = MarkerOptions()
        markerOption.position(endLatlng)
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(getViewBitmap("目的地")))
        aMap.addOverlay(markerOption)

    }

    /**
     * The marker view is inflated once and then reused for both labels, so each call relabels the
     * same view.
     */
    private var view: View? = null
    private lateinit var tv_source: TextView
    private lateinit var image: ImageView
    private fun getViewBitmap(source: String): Bitmap {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.map_marker, null, false)
            tv_source = view!!.findViewById(R.id.text)
            image = view!!.findViewById(R.id.image)
        }
        tv_source.text = source
        // Only the destination label swaps the image. For any other label the image keeps whatever
        // the layout or an earlier call set.
        if (source == "目的地") {
            image.setImageDrawable(activity!!.resources.getDrawable(R.drawable.ic_end_mark))
        }
        view!!.isDrawingCacheEnabled = true
        // Measuring with `UNSPECIFIED` lets the view take its natural size. It is then laid out at
        // that size so the drawing cache has real dimensions.
        view!!.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view!!.layout(0, 0, view!!.measuredWidth, view!!.measuredHeight)
        view!!.buildDrawingCache()
        // Copies the drawing cache into a new `Bitmap`.
        val bmp = Bitmap.createBitmap(view!!.drawingCache)
        return bmp
    }

}
