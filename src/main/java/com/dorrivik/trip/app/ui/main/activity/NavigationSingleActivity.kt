/*
 * Hosts a bare navigation screen: after super.onCreate it attaches the Baidu map manager to
 * map_container. On first creation only, it adds a GuideFragment tagged "RouteResult" into
 * fragment_container. init does nothing, and the screen reads no extras.
 */
package com.dorrivik.trip.app.ui.main.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.ui.main.fragment.GuideFragment
import com.dorrivik.trip.app.ui.main.viewmodel.NavigationSingleViewModel
import com.dorrivik.trip.databinding.ActivityNavigationSingleBinding

class NavigationSingleActivity : BaseActivity<ActivityNavigationSingleBinding, NavigationSingleViewModel>() {
    override fun getBaseViewModel(): NavigationSingleViewModel = NavigationSingleViewModel()
    override fun getLayoutId(): Int = R.layout.activity_navigation_single

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaiduNaviManagerFactory.getMapManager().attach((findViewById<View>(R.id.map_container) as FrameLayout))
        // Skipped when restoring, because the fragment manager brings back the saved GuideFragment
        // itself.
        if (savedInstanceState == null) initFragment()
    }

    private fun initFragment() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val fragment = GuideFragment()
        transaction.add(R.id.fragment_container, fragment, "RouteResult")
        transaction.commit()
    }

    override fun init() {

    }
}
