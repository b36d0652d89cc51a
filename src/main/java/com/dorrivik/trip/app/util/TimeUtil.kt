package com.dorrivik.trip.app.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * getDate does not cap hours at 24: 90061 seconds gives "25:01:01".
 */
object TimeUtil {
    /** "yyyy-MM-dd HH:mm:ss" to epoch milliseconds, as text. */
    fun dateToStamp(s: String): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(s)!!.time.toString()

    /** A number of seconds as "HH:mm:ss". */
    fun getDate(seconds: Int): String =
        String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
}
