/*
 * Shows short messages as a toast or as a snackbar moved to the top of a screen. The message-only
 * snackbar form targets the front screen that AppManager reports. It falls back to a toast when no
 * screen is open.
 */
package com.dorrivik.trip.app.util

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.dorrivik.trip.MyApplication
import com.google.android.material.snackbar.Snackbar

object ToastUtil {

    fun showToast(msg: String?) {
        // The application context lets this run without any screen, and a null text shows as
        // empty.
        Toast.makeText(MyApplication.getContext(), msg ?: "", Toast.LENGTH_SHORT).show()
    }

    /** A snackbar at the top of the screen; a toast when there is no screen. */
    fun showTopSnackBar(activity: Activity?, msg: String?) {
        if (activity == null) {
            showToast(msg)
            return
        }
        // Anchored to the screen's content root.
        val snackbar = Snackbar.make(activity.findViewById<View>(android.R.id.content)!!, msg ?: "", Snackbar.LENGTH_SHORT)
        val params = snackbar.view.layoutParams
        // The snackbar moves to the top only when its layout parameters are FrameLayout ones.
        // Otherwise it stays where Snackbar places it.
        if (params is FrameLayout.LayoutParams) {
            params.gravity = Gravity.TOP
            snackbar.view.layoutParams = params
        }
        snackbar.show()
    }

    /** On the screen in front. */
    fun showTopSnackBar(msg: String?) {
        showTopSnackBar(AppManager.currentActivity(), msg)
    }
}
