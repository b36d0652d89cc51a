/*
 * A join menu with no data of its own, so it uses a plain BaseViewModel. Its two buttons open the
 * city-agent form or the advertising form.
 */
package com.dorrivik.trip.app.ui.mine.activity

import android.widget.TextView
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.databinding.ActivityJoinBinding

/**
 *加盟
 */
class JoinActivity : BaseActivity<ActivityJoinBinding, BaseViewModel>() {

    override fun getLayoutId() = R.layout.activity_join

    override fun getBaseViewModel() = BaseViewModel()

    override fun init() {
        initTitle("加盟")

        findViewById<TextView>(R.id.tv_city).setOnClickListener {
            // Opened without a bundle, so JoinCityActivity receives no extras from here.
            MyApplication.openActivity(this, JoinCityActivity::class.java)
        }
        findViewById<TextView>(R.id.tv_adv).setOnClickListener {
            MyApplication.openActivity(this, JoinAdvActivity::class.java)
        }
    }
}
