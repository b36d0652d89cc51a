/*
 * Hosts the Baidu navigation guide screen. onCreateView builds a guide config from the activity's
 * intent extras and asks the route guide manager for its view, and each lifecycle callback is
 * passed on to that manager. After onDestroy the reference is dropped, so later calls do nothing.
 */
package com.dorrivik.trip.app.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.baidu.navisdk.adapter.IBNRouteGuideManager
import com.baidu.navisdk.adapter.struct.BNGuideConfig

/**
 * 导航诱导页：承载百度导航 SDK 的诱导视图，并把生命周期转交给导航引擎。
 */
class GuideFragment : Fragment() {
    private var mRouteGuideManager: IBNRouteGuideManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val params = Bundle()
        // The extras are copied into a new Bundle; with no extras, an empty Bundle is passed.
        activity?.intent?.extras?.let { params.putAll(it) }
        mRouteGuideManager = BaiduNaviManagerFactory.getRouteGuideManager()
        val guideConfig = BNGuideConfig.Builder().params(params).build()
        // If the manager is missing or returns no view, an empty FrameLayout still gives the
        // fragment a valid view.
        return mRouteGuideManager?.onCreate(requireActivity(), guideConfig) ?: FrameLayout(requireContext())
    }

    override fun onStart() {
        super.onStart()
        mRouteGuideManager?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mRouteGuideManager?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mRouteGuideManager?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mRouteGuideManager?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mRouteGuideManager?.onDestroy(false)
        mRouteGuideManager = null
    }
}
