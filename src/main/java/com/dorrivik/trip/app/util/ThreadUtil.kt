/*
 * Queues runnables onto the main thread through one shared Handler bound to the main looper.
 */
package com.dorrivik.trip.app.util

import android.os.Handler
import android.os.Looper

object ThreadUtil {
    val handler = Handler(Looper.getMainLooper())

    fun runOnMainThread(runnable: Runnable) {
        handler.post(runnable)
    }
}
