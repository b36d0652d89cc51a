package com.dorrivik.trip.app.util

import android.app.Activity

/**
 * The opened screens, so that all of them can be closed at once (sign-out, session end).
 */
object AppManager {
    private val activities = ArrayList<Activity>()

    fun addActivity(activity: Activity) {
        // Destroyed screens are dropped on each add, so the list does not hold on to them.
        activities.removeAll { it.isDestroyed }
        activities.add(activity)
    }

    /** The last opened screen still showing, or null. */
    fun currentActivity(): Activity? = activities.lastOrNull { !it.isFinishing && !it.isDestroyed }

    fun finishAllActivity() {
        for (activity in activities) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        // Cleared after finishing, so screens opened later start a new list.
        activities.clear()
    }
}
