/*
 * Drives the registration screen. On first use it loads the city list from a bundled JSON file and
 * shows the address popup, whose callback writes the chosen province and city into `regiModel` and
 * the labels. It also starts the code countdown and sends the register request. `sign()` then logs
 * in with the same phone and keeps the returned ids in `StaticUtil` and shared preferences. It
 * posts "login" and replaces this screen with `MainActivity`. `bind` must be assigned before any
 * method runs.
 */
package com.dorrivik.trip.app.ui.entrance.viewmodel

import android.content.Context
import android.view.Gravity

import cn.jpush.android.api.JPushInterface

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.dialog.AddressPop
import com.dorrivik.trip.app.ui.dialog.CityModel
import com.dorrivik.trip.app.ui.entrance.model.RegisterModel
import com.dorrivik.trip.app.ui.entrance.model.SignModel
import com.dorrivik.trip.app.ui.main.activity.MainActivity
import com.dorrivik.trip.app.util.AppJsonFileReader
import com.dorrivik.trip.app.util.SharedPreferencesUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.StringUtil
import com.dorrivik.trip.app.util.TimerUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivityRegisterBinding

import io.reactivex.Single

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class RegisterViewModel : BaseViewModel(), AddressPop.AddressCallBack {
    /**
     * Read by `selectAddress`, `position` and the timer; using them before this is set throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var bind: ActivityRegisterBinding

    val regiModel: RegisterModel by lazy { RegisterModel() }
    val signModel: SignModel by lazy { SignModel() }

    /**
     * Built on first access inside `selectAddress`, after `cityList` is parsed, so the popup gets
     * the filled list.
     */
    val addpop: AddressPop by lazy { AddressPop(activity, cityList, this) }

    private var cityList: List<CityModel> = ArrayList()
    private val timerUtil: TimerUtil by lazy { TimerUtil(bind.tvGetCode) }

    fun selectAddress() {
        // Parses only once; an empty parse result would be re-read on the next call.
        if (cityList.isEmpty()) {
            cityList= Gson().fromJson(AppJsonFileReader.getJsons(activity, 0),object : TypeToken<List<CityModel>>() {}.type)
        }
        if (!addpop.isShowing) {
            addpop.showAtLocation(bind.clMain, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        }
    }

    /**
     * `position1` picks the province and `position2` picks a city inside it, e.g. (2, 0) gives the
     * third province's first city; an index outside the list throws.
     */
    override fun position(position1: Int, position2: Int) {
        this.regiModel.province = cityList[position1].areaName
        this.regiModel.city = cityList[position1].cities[position2].areaName
        bind.tvProvince.text = this.regiModel.province
        bind.tvCity.text = this.regiModel.city
    }


    fun startTimer() {
        timerUtil.startTimer()
    }

    /**
     * The success callback only shows a toast; the caller subscribes and chains `sign()` if it
     * should log in.
     */
    fun register(): Single<String> {
        return retrofit.getData(Gson().toJson(regiModel)).async()
            .compose(SingleCompose.composeLoading(object : SingleObserverInterface {
                override fun onSuccess(response: String) {
                    ToastUtil.showToast("注册成功")
                }
            }, activity))
    }

    fun sign(): Single<String> {
        // Phone is copied from the registration form, so login uses the number just registered.
        signModel.token=JPushInterface.getRegistrationID(activity)
        signModel.phone=regiModel.phone
        return retrofit.getData(Gson().toJson(signModel)).async()
            .compose(SingleCompose.composeLoading(object : SingleObserverInterface {
                override fun onSuccess(response: String) {
                    JSONObject(response).let {
                        // `getString` throws if "uid" is absent; an empty uid only shows a toast
                        // and saves nothing.
                        if (StringUtil.isEmpty(it.getString("uid"))){
                            ToastUtil.showToast("用户账号有异常，请联系管理员")
                            return@let
                        }
                        StaticUtil.uid=it.getString("uid")
                        StaticUtil.equipid=it.getString("equipid")
                        StaticUtil.phone=signModel.phone
                        // `commit` writes synchronously, so the ids are stored before
                        // `MainActivity` opens.
                        activity!!.getSharedPreferences(
                            SharedPreferencesUtil.NAME,
                            Context.MODE_PRIVATE
                        )
                            .edit()
                            .putString("uid", StaticUtil.uid)
                            .putString("phone", StaticUtil.phone)
                            .putString("equipid",StaticUtil.equipid)
                            .commit()
                        EventBus.getDefault().post("login")
                        MyApplication.openActivity(activity, MainActivity::class.java)
                        activity?.finish()
                    }
                }
            }, activity))
    }

}
