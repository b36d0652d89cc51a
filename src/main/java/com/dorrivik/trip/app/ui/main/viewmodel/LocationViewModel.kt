/*
 * Drives a location-picking screen built on Baidu Map, with a list of nearby places and a list of
 * keyword suggestions. init sets up both lists, the map and the keyword box. When the map stops
 * moving, a nearby POI search runs around its new center, and onGetPoiResult fills the nearby list
 * with the results. Typing requests suggestions for the current city. Tapping an entry in either
 * list returns it as a LocationModel under "bean" in the activity result and closes the activity.
 * bind must be assigned before init, because the lazy map and adapters read it.
 */
package com.dorrivik.trip.app.ui.main.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.ui.dialog.AddressPop
import com.dorrivik.trip.app.ui.dialog.CityModel
import com.dorrivik.trip.app.ui.main.adapter.HintAddressAdapter
import com.dorrivik.trip.app.ui.main.adapter.SelectAddressAdapter
import com.dorrivik.trip.app.ui.main.model.LocationModel
import com.dorrivik.trip.app.util.AppJsonFileReader
import com.dorrivik.trip.app.util.RecyclerItemTouchListener
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.databinding.ActivityLocationBinding

class LocationViewModel : BaseViewModel(), OnGetPoiSearchResultListener ,
    AddressPop.AddressCallBack {
    lateinit var bind: ActivityLocationBinding

    /**
     * Lazy, so the map is first fetched from bind when initMap calls moveMap.
     */
    private val aMap: BaiduMap by lazy {
        bind.mapView.map
    }
    /**
     * Holds nearby POI results; each finished nearby search clears it and refills it in place.
     */
    private var datas = ArrayList<LocationModel>()
    /**
     * Holds suggestions shown in bind.lv; only entries with a coordinate are kept, so pt is set
     * when one is tapped.
     */
    var hints = ArrayList<SuggestionResult.SuggestionInfo>()
    val hintAdapter: HintAddressAdapter by lazy {
        HintAddressAdapter(getActivity()!!, hints)
    }
    private val adapter: SelectAddressAdapter by lazy {
        SelectAddressAdapter(getActivity()!!, datas)
    }
    private val mPoiSearch: PoiSearch by lazy { PoiSearch.newInstance() }
    private var cityList: List<CityModel> = ArrayList()
    /**
     * The initializer reads cityList at first access, so selectAddress parses the city list before
     * touching addpop; earlier access would hand the popup the empty list.
     */
    val addpop: AddressPop by lazy {
        AddressPop(getActivity(),cityList,this)
    }
    /**
     * Seeded once when the object is built; afterwards only position changes it.
     */
    var city: String =StaticUtil.city

    fun init() {
        bind.rvAddress.layoutManager = LinearLayoutManager(getActivity())
        bind.rvAddress.adapter = adapter
        bind.rvAddress.addOnItemTouchListener(object : RecyclerItemTouchListener(bind.rvAddress) {
            override fun onItemClick(vh: RecyclerView.ViewHolder?) {
                vh!!.adapterPosition.let {
                    // The range check stops taps that have no valid adapter position, such as -1,
                    // or that land past the end of the list.
                    if (it in 0 until datas.size) {
                        val intent = Intent()
                        val bundle = Bundle()
                        bundle.putSerializable("bean", datas[it])
                        intent.putExtras(bundle)
                        getActivity()?.setResult(Activity.RESULT_CANCELED, intent)
                        getActivity()?.finish()
                    }
                }
            }

        })

        bind.lv.adapter = hintAdapter
        bind.lv.setOnItemClickListener { parent, view, position, id ->
            var data =
                LocationModel()
            // pt cannot be null here, because the suggestion callback drops entries that lack one.
            data.lon = hints[position].pt.longitude
            data.lat = hints[position].pt.latitude
            data.cityName = hints[position].city
            data.title = hints[position].key
            data.content = hints[position].tag
            var intent = Intent()
            var bundle = Bundle()
            bundle.putSerializable("bean", data)
            intent.putExtras(bundle)
            getActivity()?.setResult(Activity.RESULT_CANCELED, intent)
            getActivity()?.finish()
            // Hides the suggestion list and empties the keyword box after the result has been set.
            bind.lv.visibility = View.GONE

            bind.etKeyword.clearFocus()
            bind.etKeyword.setText("")
        }

        initMap()
        bind.etKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // Empty text clears the suggestions and sends no request.
                if (TextUtils.isEmpty(s)) {
                    bind.lv.visibility = View.VISIBLE
                    hints.clear()
                    hintAdapter.notifyDataSetChanged()
                    return
                }


                // 获取搜搜建议列表
                val mSuggestionSearch = SuggestionSearch.newInstance()
                // A new SuggestionSearch is created on every non-empty edit, and its callback
                // replaces hints with that reply.
                mSuggestionSearch.setOnGetSuggestionResultListener(object :
                    OnGetSuggestionResultListener {
                    override fun onGetSuggestionResult(res: SuggestionResult?) {
                        if (res == null)
                            return
                        if (res.allSuggestions == null)
                            return

                        bind.lv.visibility = View.VISIBLE
                        hints.clear()
                        var i = 0
                        // Drops suggestions without a point. Removing at i shifts the next item
                        // into slot i, so i-- then i++ checks slot i again: for [a(no pt), b], a
                        // is removed at i=0, and b, now at 0, is checked next.
                        while (i < res.allSuggestions.size) {
                            if (res.allSuggestions[i].pt == null) {
                                res.allSuggestions.removeAt(i)
                                i--
                            }
                            i++
                        }
                        hints.addAll(res.allSuggestions)
                        hintAdapter.notifyDataSetChanged()

                    }
                })
                // The request is limited to the currently selected city, which starts from
                // StaticUtil.city.
                mSuggestionSearch.requestSuggestion(
                    SuggestionSearchOption()
                        .city(city)
                        .keyword(s.toString())
                )
            }

        })
    }

    private fun initMap() {
        // The map is centered first, and this object is registered so that nearby search replies
        // reach onGetPoiResult.
        moveMap()
        mPoiSearch.setOnGetPoiSearchResultListener(this)

        // Only the finish callback acts. Each pan or zoom ends in a nearby search within 1000 m of
        // the new center, asking for page 0 with up to 30 matches; results arrive later in
        // onGetPoiResult.
        aMap.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
            override fun onMapStatusChangeStart(arg0: MapStatus) {

            }

            override fun onMapStatusChangeStart(arg0: MapStatus, arg1: Int) {

            }

            //当地图状态发生变化时回调此方法
            override fun onMapStatusChange(arg0: MapStatus) {
            }

            //当地图状态改变结束后回调此方法
            override fun onMapStatusChangeFinish(arg0: MapStatus) {
                //根据搜索条件搜搜索所有POI
                mPoiSearch.searchNearby(
                    PoiNearbySearchOption()
                        .location(arg0.target)
                        .keyword("住宅,小区,写字楼")
                        .radius(1000)
                        .pageNum(0)
                        .pageCapacity(30)
                )

            }
        })

    }

    fun moveMap() {

        // Centers on the stored StaticUtil coordinates at zoom 18.
        var mapStatus = MapStatus.Builder()
            .target(LatLng(StaticUtil.lat, StaticUtil.lon))
            .zoom(18f)
            .build()
        aMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))

    }

    /**
     * 选择地址
     */
    fun selectAddress() {

        // The bundled city JSON is parsed only on the first call; later calls reuse the list.
        if (cityList.isEmpty()) {
            cityList = Gson().fromJson(
                AppJsonFileReader.getJsons(getActivity(), 0),
                object : TypeToken<List<CityModel>>() {}.type
            )
        }
        // Skips the call while the popup is already open, so it is never shown twice.
        if (!addpop.isShowing) {
            addpop.showAtLocation(bind.rlMain, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        }
    }

    //    option1省 option2市
    override fun position(option1: Int, option2: Int) {
        // option1 picks the province and option2 picks a city within it. The new name only affects
        // later suggestion requests, not the map or the nearby search.
        city = cityList[option1].cities[option2].areaName
        bind.tvCity.text = city
    }


    override fun onGetPoiResult(poiResult: PoiResult?) {
        // A null result or one with no POIs leaves the previous nearby list on screen.
        if (poiResult?.getAllPoi() != null){
            var list = ArrayList<LocationModel>()
            for (info in poiResult.allPoi) {
                var latlng=info.location
                var data= LocationModel()
                data.lon=latlng.longitude
                data.lat=latlng.latitude
                data.title=info.name
                data.content=info.address
                data.cityName=info.city
                list.add(data)
            }
            // The results are built into a separate list first and then swapped into datas in one
            // step before the adapter is notified.
            datas.clear()
            datas.addAll(list)
            adapter.notifyDataSetChanged()
        }

    }

    /**
     * Only nearby results are consumed; the detail and indoor callbacks are part of the listener
     * interface and do nothing here.
     */
    override fun onGetPoiDetailResult(result: PoiDetailResult?) {
    }

    override fun onGetPoiDetailResult(p0: PoiDetailSearchResult?) {

    }

    override fun onGetPoiIndoorResult(p0: PoiIndoorResult?) {

    }
}
