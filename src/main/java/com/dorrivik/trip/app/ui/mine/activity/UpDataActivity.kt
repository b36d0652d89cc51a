/*
 * Runs the update check. init() links the layout and view model both ways, calls init(), and
 * starts getUpadate() tied to the activity lifecycle. The btn_enter button then triggers upData()
 * on the same view model.
 */
package com.dorrivik.trip.app.ui.mine.activity

import android.view.View
import android.widget.TextView
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.mine.viewmodel.UpDataViewModel
import com.dorrivik.trip.databinding.ActivityUpdataBinding

class UpDataActivity : BaseActivity<ActivityUpdataBinding, UpDataViewModel>() {
    override fun getBaseViewModel(): UpDataViewModel {
        return UpDataViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_updata
    }

    override fun init() {
        initTitle("检查更新")
        if (getViewModel() != null) {
            // The layout gets the view model for its expressions, and the view model gets the
            // binding back before init() runs.
            getBinding().viewmodel = getViewModel()
            getViewModel()!!.bind = getBinding()
            getViewModel()!!.init()
            bindLifeCycle(getViewModel()!!.getUpadate(), this)
                .subscribe({

                }) { throwable: Throwable? -> toastFailure(throwable) }
        }

        // The listener is registered even when the view model is null, and then ?.apply makes a
        // click do nothing.
        findViewById<TextView>(R.id.btn_enter).setOnClickListener(View.OnClickListener {
            getViewModel()?.apply {
                upData()
            }
        })
    }
}
