/*
 * Shows the contact screen. init() gives the binding to ServiceViewModel and subscribes once to
 * getservice() through bindLifeCycle; success is ignored and errors are toasted.
 */
package com.dorrivik.trip.app.ui.mine.activity

import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.mine.viewmodel.ServiceViewModel
import com.dorrivik.trip.databinding.ActivityServiceBinding

class ServiceActivity : BaseActivity<ActivityServiceBinding, ServiceViewModel>() {
    override fun getBaseViewModel(): ServiceViewModel {
        return ServiceViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_service
    }

    override fun init() {
        initTitle("联系客服")
        // With no view model, nothing is bound or loaded.
        if (getViewModel() != null) {
            getViewModel()!!.bind = getBinding()
            bindLifeCycle(getViewModel()!!.getservice(), this)
                .subscribe({

                }) { throwable: Throwable? -> toastFailure(throwable) }
        }
    }


}
