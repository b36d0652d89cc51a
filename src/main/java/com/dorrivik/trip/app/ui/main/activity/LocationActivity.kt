/*
 * Address picker screen built over a Baidu MapView. It shows StaticUtil.city, hands the binding to
 * the view model, and lets a tap on the city label call selectAddress. The rest forwards the
 * activity's resume, pause, state-saving and destroy callbacks to the MapView, which the map SDK
 * needs to manage its rendering and resources.
 */
package com.dorrivik.trip.app.ui.main.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.baidu.mapapi.map.MapView
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.ui.main.viewmodel.LocationViewModel
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.databinding.ActivityLocationBinding

/**
 * 选择地址
 */
class LocationActivity : BaseActivity<ActivityLocationBinding, LocationViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_location
    }

    override fun getBaseViewModel(): LocationViewModel {
        return LocationViewModel()
    }

    override fun init() {
        initTitle("选择位置")
        findViewById<TextView>(R.id.tvCity).text = StaticUtil.city
        // The binding is set before init() so the view model has it when initialising.
        getViewModel()?.bind = getBinding()
        getViewModel()?.init()
        findViewById<TextView>(R.id.tvCity).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                getViewModel()?.selectAddress()

            }

        })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.mapView).onResume()
    }
    //在activity执行onSaveInstanceState时执行mMapView. onSaveInstanceState (outState)，保存地图当前的状态
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.mapView).onSaveInstanceState(outState)
    }
    /**
     * Pauses map rendering while the screen is not in the foreground; onResume restarts it.
     */
    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.mapView).onPause()
    }
    override fun onDestroy() {
        super.onDestroy()
        findViewById<MapView>(R.id.mapView).onDestroy()
    }
}
