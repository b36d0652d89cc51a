/*
 * Shows errors from the radio group's requests as a failure toast on the activity.
 */
package com.dorrivik.trip.app.ui.main.activity

import io.reactivex.functions.Consumer

class RadioErrorConsumer(private val listener: RadioCheckListener) : Consumer<Throwable> {
    override fun accept(it: Throwable?) {
        listener.activity.toastFailure(it!!)
    }
}
