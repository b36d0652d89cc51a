/*
 * Submits the city agent application: the lazily created joinModel is serialized as the entire
 * request, and on success a toast is shown and baseContext is finished.
 */
package com.dorrivik.trip.app.ui.mine.viewmodel

import com.google.gson.Gson
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.mine.model.JoinCityModel
import com.dorrivik.trip.app.util.ToastUtil
import io.reactivex.Single

/**
 * 申请城市加盟代理
 */
class JoinCityViewModel : BaseViewModel() {

    val joinModel by lazy {
        JoinCityModel()
    }

    fun join(): Single<String> {
        // Serialization happens when join() is called, not at subscription, so fields set on
        // joinModel afterwards are not part of the request.
        val cmd = Gson().toJson(joinModel)
        return retrofit.getData(cmd)
                .async()
                .compose(SingleCompose.compose(object : SingleObserverInterface {
                    override fun onSuccess(s: String) {
                        ToastUtil.showToast("城市加盟代理提交成功")
                        baseContext.finish()
                    }
                }, baseContext))
    }
}
