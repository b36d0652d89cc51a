package com.dorrivik.trip.app.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * dateToStamp throws ParseException on text not in that form. The text is read in the device's
 * time zone.
 */
object DateUtil {
    /** "yyyy-MM-dd HH:mm:ss" to epoch milliseconds, as text. */
    fun dateToStamp(s: String): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(s)!!.time.toString()
}
