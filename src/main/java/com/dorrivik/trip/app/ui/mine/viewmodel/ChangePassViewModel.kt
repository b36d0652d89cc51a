/*
 * Drives a change-password screen: it holds the screen's binding, runs a countdown on the code
 * button and sends requests through getRetrofit().getData. changePass builds its JSON request by
 * hand with the MD5 hash of model.newpwd. On success it clears the stored login and reopens
 * SignInActivity through toLogin. bind must be assigned before startTimer, because the timer is
 * created lazily from bind.tvGetCode.
 */
package com.dorrivik.trip.app.ui.mine.viewmodel

import android.content.Context

import com.google.gson.Gson
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.entrance.SignInActivity
import com.dorrivik.trip.app.ui.mine.model.ChangePassModel
import com.dorrivik.trip.app.util.AppManager
import com.dorrivik.trip.app.util.Md5Util
import com.dorrivik.trip.app.util.SharedPreferencesUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.TimerUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivityChangePassBinding

import io.reactivex.Single

class ChangePassViewModel : BaseViewModel() {

    lateinit var bind: ActivityChangePassBinding

    val model: ChangePassModel by lazy {
        ChangePassModel()
    }

    /**
     * The timer is created on first use and then kept, so assigning bind again later does not move
     * the timer to the new view.
     */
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
                    getActivity()?.finish()

                }
            }, getActivity()))

    }

    fun changePass(): Single<String> {
        // Only the hashed new password goes into the request, and uid and equipid come from the
        // shared StaticUtil values.
        var url =
            """{"cmd":"updatePassword","uid":"${StaticUtil.uid}","equipid":"${StaticUtil.equipid}","newpwd":"${Md5Util.md5Encode(
                model.newpwd
            )}"}"""

        return getRetrofit()
            .getData(url)
            .async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(response: String) {
                    ToastUtil.showToast("修改成功")
                    toLogin()

                }
            }, getActivity()))

    }

    fun toLogin() {
        StaticUtil.uid = ""
        StaticUtil.phone = ""

        // commit writes synchronously, so the cleared uid and phone are stored before any activity
        // is closed.
        getActivity()!!.getSharedPreferences(SharedPreferencesUtil.NAME, Context.MODE_PRIVATE).edit()
            .putString("uid", "").putString("phone", "").commit()

        AppManager.finishAllActivity()
        getActivity()?.finish()
        MyApplication.openActivity(getActivity(), SignInActivity::class.java)
    }
}
