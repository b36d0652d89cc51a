/*
 * Changes the account phone number. The screen sets bind, startTimer counts down on
 * bind.tvGetCode, and changePhone posts the whole ChangePhoneModel as JSON. On success the new
 * number is written to shared preferences and to StaticUtil.phone, and then the screen closes.
 */
package com.dorrivik.trip.app.ui.mine.viewmodel

import com.google.gson.Gson
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.mine.model.ChangePhoneModel
import com.dorrivik.trip.app.util.SharedPreferencesUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.TimerUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivityChangePhoneBinding

import io.reactivex.Single

class ChangePhoneViewModel : BaseViewModel() {

    lateinit var bind: ActivityChangePhoneBinding

    val model: ChangePhoneModel by lazy {
        ChangePhoneModel()
    }

    private val timerUtil: TimerUtil by lazy {
        TimerUtil(bind.tvGetCode)
    }

    fun startTimer() {
        timerUtil.startTimer()
    }

    fun changePhone(): Single<String> {
        return getRetrofit()
            .getData(Gson().toJson(model))
            .async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(response: String) {
                    ToastUtil.showToast("修改成功")
                    // Both copies are updated so the stored value and the in-memory one stay in
                    // step.
                    SharedPreferencesUtil.putSharePre(getActivity(), "phone", model.newphone)
                    StaticUtil.phone = model.newphone
                    getActivity()?.finish()

                }
            }, getActivity()))

    }
}
