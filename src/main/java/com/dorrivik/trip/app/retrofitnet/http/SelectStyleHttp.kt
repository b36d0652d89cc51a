/*
 * Sends the user's order-flag choice to the server and returns the reply as a Single. The flag
 * comes from the shared style setting, the JSON body is built by hand, and the call goes through
 * the shared Retrofit service's getData with SingleCompose handling it against the activity.
 */
package com.dorrivik.trip.app.retrofitnet.http

import android.app.Activity
import com.dorrivik.trip.app.retrofitnet.RetrofitService
import com.dorrivik.trip.app.retrofitnet.RetrofitUtil
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.util.StaticUtil
import io.reactivex.Single

object SelectStyleHttp {

    private val retrofit by lazy { RetrofitUtil.retrofit.create(RetrofitService::class.java) }


    fun selectOrder(activity: Activity): Single<String> {

        // Only an exact match on "D" gives "0"; any other style value, such as "C", gives "1".
        val orderfg = if (StaticUtil.style == "D") "0" else "1"

        val string = "{\"cmd\":\"chooseOrderfg\",\"uid\":\"" + StaticUtil.uid + "\",\"orderfg\":\"" + orderfg + "\"}"

        return retrofit.getData(string)
                .async()
                .compose(SingleCompose.compose(object : SingleObserverInterface {
                    // Nothing is done here on success, so callers read the reply only from the
                    // returned Single.
                    override fun onSuccess(response: String) {
                    }
                }, activity))

    }

}
