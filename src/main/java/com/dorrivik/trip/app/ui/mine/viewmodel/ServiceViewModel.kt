/*
 * Fetches customer service details with one fixed command and binds the response's dataObject to
 * the screen. bind must be set before the Single returned by getservice is subscribed, because
 * onSuccess writes to it.
 */
package com.dorrivik.trip.app.ui.mine.viewmodel

import com.google.gson.Gson
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.mine.model.ServiceSybModel
import com.dorrivik.trip.databinding.ActivityServiceBinding

class ServiceViewModel : BaseViewModel() {
    lateinit var bind:ActivityServiceBinding
    fun getservice()=
         retrofit.getData("{\"cmd\":\"customerService\"}").async().compose(SingleCompose.compose(
             object : SingleObserverInterface {
                 override fun onSuccess(response: String) {
                     // The parsed dataObject is handed to the binding whole, with no fields
                     // copied.
                     val model=Gson().fromJson(response, ServiceSybModel::class.java)
                     bind.model=model.dataObject
                 }
             },
             activity
         ))
}
