/*
 * Shows a city picker. At start it asks RedCityUtil for the city list, passing itself as the
 * callback, and receives the list in CityList.
 */
package com.dorrivik.trip.app.ui.main.activity

import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.ui.main.model.CityBean
import com.dorrivik.trip.app.ui.main.viewmodel.ChoiceCityViewModel
import com.dorrivik.trip.app.util.PinyinComarator
import com.dorrivik.trip.app.util.RedCityUtil
import com.dorrivik.trip.databinding.ActivityCitychoiceBinding
import java.util.Collections

class ChoiceCityActivity : BaseActivity<ActivityCitychoiceBinding, ChoiceCityViewModel>(),
    RedCityUtil.CityListCallBack {
    override fun getLayoutId(): Int {
        return R.layout.activity_citychoice
    }

    override fun getBaseViewModel(): ChoiceCityViewModel? {
        return ChoiceCityViewModel()
    }

    override fun init() {
        initTitle("城市选择")
        viewModel?.apply {
            bind = binding
            init()
        }
        RedCityUtil(this).redCity(this)
    }

    /**
     * Replaces the view model's list rather than appending to it, so a repeated callback does not
     * duplicate cities. It then sorts with PinyinComarator and refreshes the adapter; sorting
     * comes before notifyDataSetChanged so the adapter shows the sorted order.
     */
    override fun CityList(cityList: List<CityBean>) {
        viewModel?.let {
            if (!it.cityList.isEmpty()) {
                it.cityList.clear()
            }
            it.cityList.addAll(cityList)
            Collections.sort(it.cityList, PinyinComarator())
            it.allCityAdapter.notifyDataSetChanged()
        }
    }
}
