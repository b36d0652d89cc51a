/*
 * Stateless singleton consumer that ignores every string passed to it.
 */
package com.dorrivik.trip.app.ui.main.activity

import io.reactivex.functions.Consumer

internal object PaySuccessNoOpConsumer : Consumer<String> {
    // 支付成功分支：不做任何处理
    override fun accept(s: String) {
        // 无需处理的空实现
    }
}
