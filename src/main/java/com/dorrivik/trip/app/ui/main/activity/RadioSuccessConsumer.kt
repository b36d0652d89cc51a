/*
 * Ignores the successful results of the radio group's style and rule requests.
 */
package com.dorrivik.trip.app.ui.main.activity

import io.reactivex.functions.Consumer

class RadioSuccessConsumer : Consumer<String> {
    override fun accept(it: String?) {

    }
}
