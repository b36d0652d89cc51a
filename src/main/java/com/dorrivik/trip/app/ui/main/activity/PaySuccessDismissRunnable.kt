/*
 * Closes the post-payment dialog whenever run, and keeps no state.
 */
package com.dorrivik.trip.app.ui.main.activity

import com.dorrivik.trip.app.ui.dialog.PayAfterDialog

internal object PaySuccessDismissRunnable : Runnable {
    // 支付成功分支：关闭支付后弹窗
    override fun run() {
        PayAfterDialog.diss()
    }
}
