/*
 * Submits a feedback message. The screen fills feed, lianxiType and lianxi, and feedback packs
 * them with uid and equipid into a map that Gson turns into the JSON request. On success a toast
 * is shown and the activity is closed.
 */
package com.dorrivik.trip.app.ui.mine.viewmodel

import com.google.gson.Gson
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.ToastUtil

import io.reactivex.Single

import java.util.HashMap

class FeedBackViewModel : BaseViewModel() {
    var feed = ""//反馈内容
    /**
     * Stays "1" unless the screen sets another value.
     */
    var lianxiType = "1"//联系类型
    var lianxi = ""

    fun feedback(): Single<String> {
        var map = HashMap<String, String>()
        map["cmd"] = "subFeedback"
        map["uid"] = StaticUtil.uid
        map["equipid"] = StaticUtil.equipid
        map["content"] = feed
        map["lianxiType"] = lianxiType
        map["lianxi"] = lianxi

        return getRetrofit()
            .getData(Gson().toJson(map))
            .async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(response: String) {
                    ToastUtil.showToast("反馈成功！")
                    getActivity()!!.finish()
                }
            }, getBaseContext()))

    }
}
