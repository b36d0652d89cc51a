/*
 * Shows a two-page account screen whose header switches between a balance page and a member page.
 * It keeps three things in step: the ViewPager's current page, which of the two tab buttons has
 * the filled background, and the text of the right-hand title button. Tapping a tab moves the
 * pager. Page changes from either a swipe or a tap pass through the page listener, which restyles
 * the tabs and relabels the right button. That label is the only state read when the right button
 * is tapped, so it decides which detail screen opens.
 */
package com.dorrivik.trip.app.ui.main.activity

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.ui.main.viewmodel.AccountViewModel
import com.dorrivik.trip.databinding.ActivityAccountBinding

class AccountActivity : BaseActivity<ActivityAccountBinding, AccountViewModel>(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_account
    }

    override fun getBaseViewModel(): AccountViewModel? {
        return AccountViewModel()
    }

    override fun init() {
        initTitle("会员中心")
        setWhiteStatusBar(false)
        // Recolours the shared title bar so its background is the theme colour and the back icon,
        // title and right button read white on it.
        findViewById<RelativeLayout>(R.id.rl_include).setBackgroundColor(resources.getColor(R.color.colorTheme))
        findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.ic_back_w)
        findViewById<ImageView>(R.id.iv_back).setBackgroundColor(resources.getColor(R.color.transparent))
        findViewById<TextView>(R.id.tv_title).setTextColor(resources.getColor(R.color.white))
        findViewById<TextView>(R.id.tv_right).setTextColor(resources.getColor(R.color.white))
        findViewById<TextView>(R.id.tv_right).setBackgroundColor(resources.getColor(R.color.colorTheme))
        // The starting label matches page 0, the balance page. onClick compares against this exact
        // string, so it must stay identical to the one set in onPageSelected.
        findViewById<TextView>(R.id.tv_right).text = "次数明细"
        findViewById<TextView>(R.id.tv_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_right).setOnClickListener(this)

        viewModel?.apply {
            bind = binding
            init(supportFragmentManager)
        }
        findViewById<TextView>(R.id.tv_balance).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_member).setOnClickListener(this)
        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Runs for swipes and also when onClick sets currentItem to a different page, so the
            // label is updated either way. Any position other than 0 is treated as the member
            // page.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    showBalance()
                    findViewById<TextView>(R.id.tv_right).text = "次数明细"
                } else {
                    showMember()
                    findViewById<TextView>(R.id.tv_right).text = "开卡明细"
                }
            }

        })
    }

    /**
     * A tab tap restyles the tabs at once and then moves the pager. The right button branches on
     * its current label.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_balance -> {
                showBalance()
                findViewById<ViewPager>(R.id.viewPager).currentItem = 0
            }
            R.id.tv_member -> {
                showMember()
                findViewById<ViewPager>(R.id.viewPager).currentItem = 1
            }
            R.id.tv_right -> {
                // Any label other than 次数明细 opens the card detail screen, so a new label would
                // fall into that branch.
                if (findViewById<TextView>(R.id.tv_right).text.toString() == "次数明细") {
                    MyApplication.openActivity(this, AccountDetailActivity::class.java)
                } else {
                    MyApplication.openActivity(this, CardDetailActivity::class.java)
                }
            }
        }
    }

    /**
     * showBalance and showMember mirror each other: the selected tab gets the filled
     * bg_rect_515469_50dp background and the other tab gets the bordered one.
     */
    private fun showBalance() {
        findViewById<TextView>(R.id.tv_member).setBackgroundResource(R.drawable.bg_border_white_50dp)
        findViewById<TextView>(R.id.tv_balance).setBackgroundResource(R.drawable.bg_rect_515469_50dp)
    }

    private fun showMember() {
        findViewById<TextView>(R.id.tv_member).setBackgroundResource(R.drawable.bg_rect_515469_50dp)
        findViewById<TextView>(R.id.tv_balance).setBackgroundResource(R.drawable.bg_border_white_50dp)
    }

}
