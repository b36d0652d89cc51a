/*
 * Backs the personal-info screen with server updates for nickname, region and avatar, each
 * returned as a Single that the caller subscribes to. Name and avatar update their views only when
 * the reply's result is "0". Region editing takes two steps: selectAddress loads the city list and
 * shows the picker, position records the chosen province and city, and editCity then sends them.
 */
package com.dorrivik.trip.app.ui.mine.viewmodel

import android.text.TextUtils
import android.view.Gravity

import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.dorrivik.trip.app.base.BaseModel
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.dialog.AddressPop
import com.dorrivik.trip.app.ui.dialog.CityModel
import com.dorrivik.trip.app.util.AppJsonFileReader
import com.dorrivik.trip.app.util.GlideUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.abLog
import com.dorrivik.trip.databinding.ActivityPersonInfoBinding

import io.reactivex.Single
import io.reactivex.functions.Consumer

import java.util.ArrayList

class PersonInfoViewModel : BaseViewModel(), AddressPop.AddressCallBack {

    lateinit var bind: ActivityPersonInfoBinding

    fun init() {

    }

    fun editName(name: String): Single<String> {
        // the nickname is user input, so it is written as an escaped JSON string
        val json = """{"cmd":"updateNickame","uid":"${StaticUtil.uid}","equipid":"${StaticUtil.equipid}","nickname":${JsonPrimitive(name)}}"""
        // doOnSuccess runs only once the caller subscribes and the request succeeds; a result
        // other than "0" leaves the shown name unchanged.
        return retrofit.getData(json).async().doOnSuccess(Consumer { response ->
            if (Gson().fromJson(response, BaseModel::class.java).result == "0") {
                bind.tvName.text = name
            }
        })
    }


    private var cityList: List<CityModel> = ArrayList()

    /**
     * The lazy popup captures cityList when it is first built, which is why selectAddress fills
     * the list before touching addpop.
     */
    private val addpop by lazy { AddressPop(activity, cityList, this) }

    fun selectAddress() {
        if (cityList.isEmpty()) {
            cityList = Gson().fromJson(AppJsonFileReader.getJsons(activity, 0), object : TypeToken<List<CityModel>>() {}.type)
        }
        if (!addpop.isShowing) {
            addpop.showAtLocation(bind.llMain, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        }
    }

    private var province = ""
    private var city = ""

    /**
     * position1 indexes the province list and position2 the cities of that province, so (2, 0)
     * picks the first city of the third province.
     */
    override fun position(position1: Int, position2: Int) {
        province = cityList[position1].areaName
        city = cityList[position1].cities[position2].areaName
        bind.tvCity.text = city
    }

    fun editCity(): Single<String>? {
        // Returns null until a city has been picked, so callers must check for null before
        // subscribing.
        if (TextUtils.isEmpty(city)) return null
        val json = """{"cmd":"updateRegicity","uid":"${StaticUtil.uid}","equipid":"${StaticUtil.equipid}","province":"$province","city":"$city"}"""
        return retrofit.getData(json).async().doOnSuccess(Consumer {

        })
    }

    fun editHeaderIcon(url: String): Single<String> {
        val json = """{"cmd":"updateIcon","uid":"${StaticUtil.uid}","equipid":"${StaticUtil.equipid}","icon":"$url"}"""
        abLog.e("修改头像", json)
        // The new avatar is loaded into the header view only after the server accepts it with
        // result "0".
        return retrofit.getData(json).async().compose(SingleCompose.compose(object : SingleObserverInterface {
            override fun onSuccess(response: String) {
                if (Gson().fromJson(response, BaseModel::class.java).result == "0") {
                    GlideUtil.glideHeaderLoad(baseContext, url, bind.icHeader)
                }
            }
        }, activity))
    }

}
