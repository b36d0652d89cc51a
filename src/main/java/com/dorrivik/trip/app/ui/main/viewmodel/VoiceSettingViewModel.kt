/*
 * Sends the current user's voice settings as an updateYuyinSet command whose JSON body is built by
 * hand, with uid taken from StaticUtil. The Single is passed through async() and then
 * SingleCompose, which gets the observer, getBaseContext() and true; the caller subscribes to
 * start the request.
 */
package com.dorrivik.trip.app.ui.main.viewmodel

import com.google.gson.Gson
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.main.model.CreateOrderModel
import com.dorrivik.trip.app.ui.mine.model.MyModel
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.databinding.ActivityVoiceSettingBinding

import io.reactivex.Single

class VoiceSettingViewModel : BaseViewModel() {
    /**
     * Must be assigned before anything reads it; accessing it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bind: ActivityVoiceSettingBinding
    /**
     * Built lazily, so no CreateOrderModel exists until something reads cateModel.
     */
    val cateModel: CreateOrderModel by lazy { CreateOrderModel() }


    /**
     * Every flag is placed raw inside the JSON string; custom voice texts are written as
     * escaped JSON strings.
     */
    fun setVoice(
        biaozhuyuyinstatebegin: String /*用户起点标注语音开关  0关闭 1开启*/,
        biaozhuyuyinstateend: String/*用户终点标注语音开关  0关闭 1开启*/,
        zidingyiyuyinbegin: String,/*设置起点出发自定义语音*/
        zidingyiyuyinstatebegin: String/*设置起点到达自定义语音*/,
        zidingyiyuyinend: String /*设置终点出发自定义语音*/,
        zidingyiyuyinstateend: String /*设置终点到达自定义语音*/): Single<String> =
        retrofit.getData("{\"cmd\":\"updateYuyinSet\",\"uid\":\"${StaticUtil.uid}\",\"biaozhuyuyinstatebegin\":\"$biaozhuyuyinstatebegin\",\"biaozhuyuyinstateend\":\"$biaozhuyuyinstateend\",\"zidingyiyuyinbegin\":${Gson().toJson(zidingyiyuyinbegin)},\"zidingyiyuyinstatebegin\":${Gson().toJson(zidingyiyuyinstatebegin)},\"zidingyiyuyinend\":${Gson().toJson(zidingyiyuyinend)},\"zidingyiyuyinstateend\":${Gson().toJson(zidingyiyuyinstateend)},}").async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(response: String) {
                    // Gson throws JsonSyntaxException here if the response is not valid JSON for
                    // MyModel.
                    Gson().fromJson(response, MyModel::class.java)
                }
            }, getBaseContext(), true))

}
