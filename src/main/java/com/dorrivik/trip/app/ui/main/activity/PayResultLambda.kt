/*
 * Parses a JSON payment result. A paystate of "0" only sends an empty Message to the activity's
 * handler. Any other state shows the post-payment dialog and closes the QR code and pay dialogs.
 * Then, if a view model exists and a uid is set, it refreshes main and mine data. Once the main
 * refresh succeeds, an order still flagged by isHaveOrder is fetched again with comeOrder, and
 * goBack runs after that.
 */
package com.dorrivik.trip.app.ui.main.activity

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.dialog.PayAfterDialog
import com.dorrivik.trip.app.ui.dialog.PayDialog
import com.dorrivik.trip.app.ui.dialog.QRCodeDialog
import com.dorrivik.trip.app.util.StaticUtil
import io.reactivex.functions.Consumer
import org.json.JSONObject

internal class PayResultLambda(private val activity: MainActivity) : Consumer<String> {
    override fun accept(resultdata: String) {
        // JSONObject throws on malformed input. optString gives an empty value for missing keys,
        // so a result without paystate takes the else branch.
        val json = JSONObject(resultdata)
        val paystate = json.optString("paystate")
        if (paystate == "0") {
            activity.handler.sendMessage(Message())
        } else {
            // A "paytype" of "4" shows a reminder that the passenger still has to pay; other types
            // show the dialog with no text.
            if (json.optString("paytype") == "4") {
                PayAfterDialog.showInput(
                    activity,
                    "请提醒客人支付，在“我的订单”中查看支付情况"
                )
            } else {
                PayAfterDialog.showInput(activity, null)
            }
            // The post-payment dialog closes itself after 4000 ms, whichever text it showed.
            // Handler() uses the calling thread's looper.
            Handler().postDelayed({ PayAfterDialog.diss() }, 4000)
            QRCodeDialog.diss()
            PayDialog.diss()
            val viewModel = activity.viewModel
            if (viewModel != null && !TextUtils.isEmpty(StaticUtil.uid)) {
                viewModel.getMain()
                    .bindLifeCycle(activity)
                    .subscribe(
                        Consumer {
                            // This is read only after getMain succeeds, so it reflects state after
                            // that refresh. Errors from comeOrder are ignored and skip goBack.
                            if (activity.viewModel!!.isHaveOrder) {
                                activity.viewModel!!.comeOrder(activity.viewModel!!.orderno)
                                    .bindLifeCycle(activity)
                                    .subscribe(
                                        Consumer { activity.goBack() },
                                        Consumer { throwable -> })
                            }
                        },
                        Consumer { throwable: Throwable? ->
                            activity.toastFailure(
                                throwable!!
                            )
                        })
                // Runs in parallel with getMain, not after it. Its result is dropped, and only
                // failures are shown.
                viewModel.getMine()
                    .bindLifeCycle(activity)
                    .subscribe(
                        Consumer { },
                        Consumer { throwable: Throwable? ->
                            activity.toastFailure(
                                throwable!!
                            )
                        })
            }
        }
    }
}
