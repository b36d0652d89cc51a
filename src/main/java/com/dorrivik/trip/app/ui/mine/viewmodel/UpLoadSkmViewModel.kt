/*
 * Saves an image URL as the current user's collection code. editIcon builds a setCollectionCode
 * command from the uid and equipid held in StaticUtil plus the given url, and sends it. On a
 * result of "0" it caches the url in StaticUtil, shows a toast and closes the activity. init does
 * nothing.
 */
package com.dorrivik.trip.app.ui.mine.viewmodel

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.dorrivik.trip.app.base.BaseModel
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivityUploadSkmBinding
import io.reactivex.Single

class UpLoadSkmViewModel : BaseViewModel() {
    lateinit var bind: ActivityUploadSkmBinding
    fun init() {

    }

    fun editIcon(url: String): Single<String> {
        // The url is inserted into the JSON text as-is, with no escaping.
        var param = "{\"cmd\":\"setCollectionCode\"," +
                "\"uid\":\"${StaticUtil.uid}\"," +
                "\"equipid\":\"${StaticUtil.equipid}\"," +
                "\"icon\":\"${url}\"}"
        return getRetrofit().getData(param)
                .async().compose(SingleCompose.compose(object : SingleObserverInterface {
                    @SuppressLint("CheckResult")
                    override fun onSuccess(response: String) {
                        val model= Gson().fromJson(response, BaseModel::class.java)
                        // Any other result leaves the cached code unchanged and keeps the screen
                        // open.
                        if (model.result == "0") {
                            // The cached value is updated only after the server confirms, so it
                            // matches what was saved.
                            StaticUtil.collectioncode=url
                            ToastUtil.showToast("保存成功！")
                            // This needs a live activity, because getActivity() is
                            // force-unwrapped.
                            getActivity()!!.finish()
                        }
                    }
                }, getActivity()))


    }


}
