package com.dorrivik.trip.app.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object StatusBarUtil {

    /** A status bar of one solid colour, the content below it. */
    fun setColorNoTranslucent(activity: Activity, color: Int) {
        val window = activity.window
        // A translucent status bar ignores statusBarColor, so that flag is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /** The content drawn under the status bar, which is black with the given alpha (0 = clear). */
    fun immersiveStatusBar(activity: Activity, alpha: Float) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // alpha must be in 0..1. For example, 0.5 gives 127 because toInt truncates.
        window.statusBarColor = Color.argb((alpha * 255).toInt(), 0, 0, 0)
    }

    /** Makes the view (a spacer at the top of an immersive screen) as tall as the status bar. */
    fun setStutaViewHeight(activity: Activity, view: View) {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // The height is 0 when the system dimension is not found, which leaves the spacer
        // collapsed.
        val height = if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
        // The view must already have layout params, i.e. sit in a layout; otherwise this throws.
        val params = view.layoutParams
        params.height = height
        view.layoutParams = params
    }
}
