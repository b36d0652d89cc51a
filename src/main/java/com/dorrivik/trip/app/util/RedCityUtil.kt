/*
 * Loads the city list off the calling thread and returns it through CityListCallBack. redCity
 * clears citys, then a worker thread reads JSON with AppJsonFileReader and parses it with Gson
 * into CityModel entries. It flattens every area into a CityBean whose sortLetter is the uppercase
 * first pinyin letter, then sends message 1. The handler, bound to the looper of the thread that
 * built this object, then passes the shared citys list to the callback.
 */
package com.dorrivik.trip.app.util

import android.content.Context
import android.os.Handler
import android.os.Message
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrivik.trip.app.ui.main.model.CityBean
import com.dorrivik.trip.app.ui.main.model.CityModel

class RedCityUtil(val cityListCallBack: CityListCallBack) {

    val citys = ArrayList<CityBean>()

    fun redCity(context: Context) {
        citys.clear()
        Thread(Runnable {
            // This local citys shadows the field and holds the raw JSON text; this.citys below is
            // the shared result list.
            val citys = AppJsonFileReader.getJsons(context, 0)
            val characterParser = CharacterParser.getInstance()
            abLog.e("text", citys)
            val listType = object : TypeToken<List<CityModel>>() {

            }.type
            val cityModelList: List<CityModel> = Gson().fromJson<List<CityModel>>(citys, listType)
            for (i in cityModelList.indices) {
                for (j in 0 until cityModelList[i].cities!!.size) {
                    val cityBean = CityBean()
                    val areaName = cityModelList[i].cities!![j].areaName!!
                    cityBean.cityName = areaName

                    // 取城市名拼音首字母（大写）作为排序字母
                    val pinyin = characterParser.getSelling(areaName)
                    val sortString = pinyin.substring(0, 1).toUpperCase()
                    cityBean.sortLetter = sortString
                    this.citys.add(cityBean)
                }
            }
            val msg = Message()
            msg.what = 1
            handler.sendMessage(msg)

        }).start()
    }

    internal val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                cityListCallBack.CityList(citys)
            }
        }
    }

    interface CityListCallBack {
        fun CityList(cityList: List<CityBean>)
    }
}
