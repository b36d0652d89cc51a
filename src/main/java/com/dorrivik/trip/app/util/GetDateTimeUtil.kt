package com.dorrivik.trip.app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * secondToTime does not cap minutes: 3725 seconds gives "62:05".
 */
object GetDateTimeUtil {
    /** The time of day now, "HH:mm". */
    fun getHm(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())

    /** A number of seconds as minutes:seconds, "mm:ss" (read back as m:ss by MainViewModel). */
    fun secondToTime(seconds: Int): String =
        String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)

    /** Number of days of the month (1-12) in the year. */
    fun MaxDayFromDay_OF_MONTH(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        // Without clear(), a current day of 31 with month February would roll into March and give
        // 31.
        calendar.clear()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        // For example, (2024, 2) gives 29.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }
}
