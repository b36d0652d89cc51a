/*
 * Turns an emitted tick into the remaining count: count 10, tick 3 gives 7.
 */
package com.dorrivik.trip.app.ui.main.activity

import io.reactivex.functions.Function

internal class DoCountTimerFunction(private val count: Long) : Function<Long, Long> {
    override fun apply(aLong: Long): Long {
        return count - aLong
    }
}
