/*
 * A city-agent join form. Its layout binds to JoinCityViewModel's joinModel, and the enter button
 * submits it through join(), with failures shown as a toast.
 */
package com.dorrivik.trip.app.ui.mine.activity

import android.widget.TextView
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.mine.viewmodel.JoinCityViewModel
import com.dorrivik.trip.databinding.ActivityJoinCityBinding

/**
 *城市代理
 */
class JoinCityActivity : BaseActivity<ActivityJoinCityBinding, JoinCityViewModel>() {

    override fun getLayoutId() = R.layout.activity_join_city

    override fun getBaseViewModel() = JoinCityViewModel()

    override fun init() {
        initTitle("城市代理加盟")

        viewModel?.let {
            // Skipped if viewModel is null, which leaves the layout without a model.
            binding.model = it.joinModel
        }

        findViewById<TextView>(R.id.tv_enter).setOnClickListener {
            // Each tap sends a fresh request; viewModel!! throws here if the view model is null.
            viewModel!!.join().bindLifeCycle(this).subscribe({

            }, { toastFailure(it) })
        }
    }
}
