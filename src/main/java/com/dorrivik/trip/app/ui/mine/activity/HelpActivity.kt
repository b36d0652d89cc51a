/*
 * Shows the help screen in the shared list layout: HelpViewModel gets the binding and is
 * initialised, then the help request runs and only its failure is handled here, as a toast.
 */
package com.dorrivik.trip.app.ui.mine.activity

import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.mine.viewmodel.HelpViewModel
import com.dorrivik.trip.databinding.ActivityXrecyclerBinding

/**
 *帮助
 */
class HelpActivity : BaseActivity<ActivityXrecyclerBinding, HelpViewModel>() {

    override fun getLayoutId() = R.layout.activity_xrecycler

    override fun getBaseViewModel() = HelpViewModel()

    override fun init() {
        initTitle("帮助")

        viewModel?.apply {
            // bind is assigned before init() and getHelp() run, and the whole block is skipped if
            // viewModel is null.
            bind = binding
            init()
            getHelp().bindLifeCycle(this@HelpActivity).subscribe({
            }, { toastFailure(it) })
        }
    }
}
