/*
 * On any emitted string, calls the view model's Pay with "0" through bindLifeCycle(activity), then
 * clears orderstate and isHaveOrder on success, or shows the error with toastFailure on failure.
 */
package com.dorrivik.trip.app.ui.main.activity

import com.google.gson.Gson
import com.dorrivik.trip.app.base.BaseModel
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import io.reactivex.functions.Consumer

internal class GoBackLambda(private val activity: MainActivity) : Consumer<String> {
    override fun accept(s: String) {
        activity.viewModel!!.Pay("0")
            .bindLifeCycle(activity)
            .subscribe(
                Consumer { result ->
                    val baseModel = Gson().fromJson(
                        result,
                        BaseModel::class.java
                    )
                    // Clearing isHaveOrder means PayResultLambda's later check will not call
                    // comeOrder for this order.
                    activity.viewModel!!.orderstate = ""
                    activity.viewModel?.isHaveOrder = false
                },
                Consumer { throwable: Throwable? ->
                    activity.toastFailure(
                        throwable!!
                    )
                })
    }
}
