/*
 * Writes error logs, turning a null message into "null" text.
 */
package com.dorrivik.trip.app.util

import android.util.Log

object abLog {
    fun e(tag: String?, msg: String?) {
        Log.e(tag, msg ?: "null")
    }
}
