/*
 * Shows the settings menu, where each row opens its page and the About row opens WebViewActivity
 * with flag 100 and its title. Logging out clears the login from memory, from the
 * SharedPreferences file named by SharedPreferencesUtil.NAME and from SharePrefUtil. It then
 * closes the open pages and starts sign-in.
 */
package com.dorrivik.trip.app.ui.mine.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.ui.entrance.SignInActivity
import com.dorrivik.trip.app.ui.entrance.WebViewActivity
import com.dorrivik.trip.app.ui.mine.viewmodel.SetUpViewModel
import com.dorrivik.trip.app.util.AppManager
import com.dorrivik.trip.app.util.SharePrefUtil
import com.dorrivik.trip.app.util.SharedPreferencesUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.databinding.ActivitySetupBinding

/**
 * 设置：帮助中心、意见反馈、检查更新、关于我们、退出登录
 */
class SetUpActivity : BaseActivity<ActivitySetupBinding, SetUpViewModel>(), View.OnClickListener {

    override fun getBaseViewModel(): SetUpViewModel {
        return SetUpViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setup
    }

    override fun init() {
        initTitle("设置")
        findViewById<TextView>(R.id.tvHelp).setOnClickListener(this)
        findViewById<TextView>(R.id.tvFeedBack).setOnClickListener(this)
        findViewById<TextView>(R.id.tvUpdate).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAbout).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_enter).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvHelp -> MyApplication.openActivity(this, HelpActivity::class.java)
            R.id.tvFeedBack -> MyApplication.openActivity(this, FeedBackListActivity::class.java)
            R.id.tvUpdate -> MyApplication.openActivity(this, UpDataActivity::class.java)
            R.id.tvAbout -> {
                val bundle = Bundle()
                // WebViewActivity receives 100 under "flag" and this text under "title".
                bundle.putInt("flag", 100)
                bundle.putString("title", "关于我们")
                MyApplication.openActivity(this, WebViewActivity::class.java, bundle)
            }
            R.id.btn_enter -> toLogin()
        }
    }

    /**
     * 退出登录：清空内存和两处存储里的登录信息，关闭所有页面后打开登录页（同 MineActivity.toLogin）
     */
    private fun toLogin() {
        StaticUtil.uid = ""
        StaticUtil.phone = ""
        // commit() writes synchronously, so the empty uid and phone are stored before the pages
        // close.
        getSharedPreferences(SharedPreferencesUtil.NAME, Context.MODE_PRIVATE).edit()
            .putString("uid", "").putString("phone", "").commit()
        // SharePrefUtil keeps its own copy of uid, so it is cleared here too, and is_login is set
        // to false.
        SharePrefUtil.saveString(this, "uid", "")
        SharePrefUtil.saveBoolean(this, "is_login", false)
        // Sign-in is opened last, after the existing pages have been asked to finish, with this
        // activity as the context.
        AppManager.finishAllActivity()
        finish()
        MyApplication.openActivity(this, SignInActivity::class.java)
    }
}
