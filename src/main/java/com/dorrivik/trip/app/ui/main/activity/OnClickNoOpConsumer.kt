/*
 * Stateless singleton that accepts a string and takes no action.
 */
package com.dorrivik.trip.app.ui.main.activity

import io.reactivex.functions.Consumer

internal object OnClickNoOpConsumer : Consumer<String> {
    override fun accept(s: String) {
        // 无操作消费者
    }
}
