/*
 * Submits the advertiser join form: joinModel is serialized whole as the request, and on success a
 * toast is shown and baseContext is finished.
 */
package com.dorrivik.trip.app.ui.mine.viewmodel

import com.google.gson.Gson
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.mine.model.JoinAdvModel
import com.dorrivik.trip.app.util.ToastUtil
import io.reactivex.Single

/**
 * 加盟广告业主
 */
class JoinAdvViewModel : BaseViewModel() {
    val joinModel by lazy {
        JoinAdvModel()
    }

    fun Advertisjoin(): Single<String> {
        // The body is built when Advertisjoin is called, so joinModel must be filled before the
        // call; later edits are not sent.
        val cmd = Gson().toJson(joinModel)
        return retrofit.getData(cmd)
                .async()
                .compose(SingleCompose.compose(object :SingleObserverInterface{
                    override fun onSuccess(s: String) {
                        ToastUtil.showToast("加盟提交成功")
                        baseContext.finish()
                    }
                },baseContext))
    }
}
