/*
 * Shows the details of one order. init reads the order id and type from the launching intent, sets
 * the order-type label, gives the binding to the view model, sets up the map and requests the
 * order details. The lifecycle overrides pass resume, state saving and destroy on to the MapView.
 */
package com.dorrivik.trip.app.ui.mine.activity

import android.os.Bundle
import android.widget.TextView

import com.baidu.mapapi.map.MapView
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.mine.viewmodel.OrderDetailsViewModel
import com.dorrivik.trip.databinding.ActivityOrderDetailsBinding

import io.reactivex.functions.Consumer

class OrderDetailsActivity : BaseActivity<ActivityOrderDetailsBinding, OrderDetailsViewModel>() {
    var orderType = ""
    override fun getBaseViewModel(): OrderDetailsViewModel {
        return OrderDetailsViewModel()
    }

    override fun init() {
        initTitle("订单详情")
        viewModel?.apply {
            orderid = intent.getStringExtra("id")
            orderType = intent.getStringExtra("orderType")
            // Types "1" and "2" get the same label. Any other value leaves tvOrderType showing
            // whatever the layout set.
            when(orderType){
                "1" -> findViewById<TextView>(R.id.tvOrderType).text = "线上订单"
                "2" -> findViewById<TextView>(R.id.tvOrderType).text = "线上订单"
                "3" -> findViewById<TextView>(R.id.tvOrderType).text = "一键创单"
                "4" -> findViewById<TextView>(R.id.tvOrderType).text = "扫码创单"
            }
            // bind is assigned before initMap and getOrderDetail are called, so both run with the
            // binding already in place.
            bind = binding
            initMap()
            // Nothing is done here on success. An error goes to toastFailure.
            getOrderDetail().bindLifeCycle(this@OrderDetailsActivity).subscribe(Consumer {  }, {
                toastFailure(it)
            })
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 管理地图生命周期，必须要重写
     */
    override fun onResume() {
        super.onResume()
        // The MapView gets the same onResume, onSaveInstanceState and onDestroy calls as the
        // activity, each made after super.
        findViewById<MapView>(R.id.mapView).onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.mapView).onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<MapView>(R.id.mapView).onDestroy()
    }

    override fun getLayoutId(): Int = R.layout.activity_order_details
}
