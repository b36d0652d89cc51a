/*
 * Sets the colour of the system navigation bar of a screen's window.
 */
package com.dorrivik.trip.app.util

import android.app.Activity

object StatusBarUtils {
    fun setNavigationBarColor(activity: Activity, color: Int) {
        activity.window.navigationBarColor = color
    }
}
