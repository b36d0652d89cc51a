/*
 * Drives the sign-in screen. `startTimer` runs a countdown on the get-code label. `sign()` sends
 * `signModel` as JSON with the device's push registration ID as token. A non-empty uid is kept in
 * `StaticUtil` and in two preference stores before `MainActivity` replaces this screen. `bind`
 * must be set before `startTimer`.
 */
package com.dorrivik.trip.app.ui.entrance.viewmodel

import android.content.Context

import cn.jpush.android.api.JPushInterface

import com.google.gson.Gson
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.entrance.model.SignModel
import com.dorrivik.trip.app.ui.main.activity.MainActivity
import com.dorrivik.trip.app.util.SharePrefUtil
import com.dorrivik.trip.app.util.SharedPreferencesUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.StringUtil
import com.dorrivik.trip.app.util.TimerUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivitySigninBinding

import io.reactivex.Single

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class SignInViewModel : BaseViewModel() {
    lateinit var bind: ActivitySigninBinding

    val signModel: SignModel by lazy { SignModel() }

    /**
     * Created on first `startTimer` call from `bind.tvGetCode`, so `bind` must already be
     * assigned.
     */
    private val timerUtil: TimerUtil by lazy { TimerUtil(bind.tvGetCode) }
    var loginType: Int = 0
    fun startTimer() {
        timerUtil.startTimer()
    }

    /**
     * Token is refreshed on every call; phone, password and code come from whatever the screen
     * wrote into `signModel`.
     */
    fun sign(): Single<String> {
        signModel.token = JPushInterface.getRegistrationID(activity)
        return retrofit.getData(Gson().toJson(signModel)).async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(response: String) {
                    JSONObject(response).let {
                        // A missing "uid" key throws from `getString`; an empty value shows a
                        // toast and stops before anything is stored.
                        if (StringUtil.isEmpty(it.getString("uid"))){
                            ToastUtil.showToast("用户账号有异常，请联系管理员")
                            return@let
                        }
                        // Posted before uid, equipid and phone are assigned below.
                        EventBus.getDefault().post("login")
                        StaticUtil.uid=it.getString("uid")
                        StaticUtil.equipid=it.getString("equipid")
                        StaticUtil.phone=signModel.phone
                        activity!!.getSharedPreferences(
                            SharedPreferencesUtil.NAME,
                            Context.MODE_PRIVATE
                        )
                            .edit()
                            .putString("uid", StaticUtil.uid)
                            .putString("phone", StaticUtil.phone)
                            .putString("equipid",StaticUtil.equipid)
                            .commit()
                        // Besides the `SharedPreferencesUtil.NAME` file, the login flag and uid
                        // are also saved through `SharePrefUtil`.
                        SharePrefUtil.saveBoolean(activity,"is_login",true)
                        SharePrefUtil.saveString(activity,"uid",StaticUtil.uid)
                        MyApplication.openActivity(activity, MainActivity::class.java)
                        activity?.finish()
                    }
                }
            }, activity))
    }
}
