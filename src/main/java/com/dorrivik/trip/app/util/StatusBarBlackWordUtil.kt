package com.dorrivik.trip.app.util

import android.app.Activity
import android.view.View

object StatusBarBlackWordUtil {
    /** Dark status bar icons and text (for a light status bar). */
    fun StatusBarLightMode(activity: Activity) {
        val decorView = activity.window.decorView
        // The flag is ORed in, so other system UI flags already set stay.
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
