package com.dorrivik.trip.app.util

import android.content.Context
import com.dorrivik.trip.MyApplication

object AppJsonFileReader {
    /** The bundled JSON files, by index: 0 = provinces with their cities and counties. */
    private val FILES = arrayOf("province.json")

    fun getJsons(context: Context?, index: Int): String {
        // A null context falls back to the application context.
        val c = context ?: MyApplication.getContext()
        // An index beyond FILES throws. The whole file is read into memory and decoded as UTF-8.
        return c.assets.open(FILES[index]).use { it.readBytes().toString(Charsets.UTF_8) }
    }
}
