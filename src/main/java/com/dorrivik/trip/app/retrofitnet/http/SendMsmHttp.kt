/*
 * Asks the server for an SMS verification code for a phone number and type. On success, the
 * reply's code field goes to the caller's SmsCallBack and a confirmation snackbar is shown. The
 * request body is JSON sent through the shared Retrofit service's getData, and SingleCompose runs
 * the handler with the activity.
 */
package com.dorrivik.trip.app.retrofitnet.http

import android.app.Activity
import com.dorrivik.trip.app.retrofitnet.RetrofitService
import com.dorrivik.trip.app.retrofitnet.RetrofitUtil
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.app.util.abLog
import io.reactivex.Single
import org.json.JSONObject

object SendMsmHttp {
    private val retrofit by lazy { RetrofitUtil.retrofit.create(RetrofitService::class.java) }

    /**
     * 获取验证码
     */
    fun sendSms(phone: String, type: String, activity: Activity, smsCallBack: SmsCallBack): Single<String> {
        // built with JSONObject so that quotes in the phone number are escaped
        val s = JSONObject()
                .put("cmd", "getValidateCode")
                .put("phone", phone)
                .put("type", type)
                .toString()
        // Logs the full request body, phone number included, under the error level.
        abLog.e("发送验证码", s)

        return retrofit.getData(s)
                .async()
                .compose(SingleCompose.compose(object : SingleObserverInterface {
                    override fun onSuccess(response: String) {

                        val js = JSONObject(response)

                        // getString throws JSONException when the reply has no code field, and
                        // JSONObject throws when the reply is not a JSON object; in either case
                        // the callback and snackbar never run.
                        val code = js.getString("code")

                        smsCallBack.sms(code)

                        ToastUtil.showTopSnackBar(activity, "验证码已发送，请注意查收")
                    }
                }, activity))
    }

    /**
     * Receives the code value before the snackbar appears.
     */
    interface SmsCallBack {
        fun sms(sms: String)
    }

}
