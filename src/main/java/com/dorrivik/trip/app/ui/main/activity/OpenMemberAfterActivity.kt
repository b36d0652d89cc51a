/*
 * Shows the screen after a membership is opened: a title, the expiry text passed in the "overtime"
 * intent extra, and a button that only closes the screen.
 */
package com.dorrivik.trip.app.ui.main.activity

import android.widget.TextView
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.databinding.ActivityOpenMemberAfterBinding

class OpenMemberAfterActivity : BaseActivity<ActivityOpenMemberAfterBinding, BaseViewModel>() {
    override fun getBaseViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_open_member_after
    }

    override fun init() {
        initTitle("开通会员")

        // If the extra is missing, getStringExtra returns null and the date text shows empty.
        findViewById<TextView>(R.id.tv_date).text = intent.getStringExtra("overtime")

        findViewById<TextView>(R.id.tv_see).setOnClickListener { finish() }
    }
}
