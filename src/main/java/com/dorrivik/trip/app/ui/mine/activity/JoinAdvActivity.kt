/*
 * An advertising-join form. The layout is bound to the view model's joinModel, and the enter
 * button submits it through Advertisjoin, with failures shown as a toast.
 */
package com.dorrivik.trip.app.ui.mine.activity

import android.widget.TextView
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.mine.viewmodel.JoinAdvViewModel
import com.dorrivik.trip.databinding.ActivityJoinAdvBinding

/**
 *广告加盟
 */
class JoinAdvActivity : BaseActivity<ActivityJoinAdvBinding, JoinAdvViewModel>() {

    override fun getLayoutId() = R.layout.activity_join_adv

    override fun getBaseViewModel() = JoinAdvViewModel()

    override fun init() {
        initTitle("广告加盟")

        viewModel?.let {
            // The layout's fields bind to joinModel, which the submit call then works from.
            binding.model = it.joinModel
        }

        findViewById<TextView>(R.id.tv_enter).setOnClickListener {
            // Each tap starts a new request, since nothing here blocks repeated taps.
            viewModel!!.Advertisjoin().bindLifeCycle(this).subscribe({

            }, { toastFailure(it) })
        }
    }
}
