/*
 * Asks the server for the current user's info and redraws the member screen from the reply.
 * getMine builds a JSON command from StaticUtil.uid and StaticUtil.equipid and runs it through
 * async and SingleCompose. On success it parses the reply into MyModel, picks a background and
 * text layout by usertype, then hands dataObject to the binding. bind must be assigned before a
 * reply arrives.
 */
package com.dorrivik.trip.app.ui.main.viewmodel

import android.view.View
import com.google.gson.Gson
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.mine.model.MineModel
import com.dorrivik.trip.app.ui.mine.model.MyModel
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.databinding.FragmetMemberBinding
import io.reactivex.Single

class MemberViewModel : BaseViewModel() {
    /**
     * Set by the owning screen. The success callback reads it, so a reply that arrives before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var bind: FragmetMemberBinding
    val mineModel by lazy { MineModel() }
    /**
     * Passed unchanged to SingleCompose.compose on every call; nothing here sets it to false.
     */
    private var isFiest = true

    fun getMine(): Single<String> {
        return getRetrofit().getData(
            "{\"cmd\":\"userInfo\",\"uid\":\"" + StaticUtil.uid + "\",\"equipid\":\"" + StaticUtil.equipid + "\"}"
        ).async().compose(SingleCompose.compose(object : SingleObserverInterface {
            override fun onSuccess(response: String) {
                val myModel = Gson().fromJson(response, MyModel::class.java)
                // Type "0" shows the hint and hides the open button. Types "1", "2" and "3" all
                // show the "valid until" date and set the button text to renew. Any other value
                // matches no branch, so the views keep whatever state they already had, while
                // bind.model is still updated below.
                when (myModel.dataObject.usertype) {
                    "0" -> {
                        bind.bg.setImageResource(R.drawable.bg_yin_no)
                        bind.tvHint.visibility = View.VISIBLE
                        bind.tvOpen.visibility = View.GONE
                    }
                    "1" -> {
                        bind.bg.setImageResource(R.drawable.bg_yin)
                        bind.tvOpen.visibility = View.VISIBLE
                        bind.tvBalance.visibility = View.VISIBLE
                        bind.tvHint.visibility = View.GONE
                        bind.tvBalance.text = "有效期至：${myModel.dataObject.membercardovertime}"
                        bind.tvOpen.text = "续费"
                    }
                    "2" -> {
                        bind.bg.setImageResource(R.drawable.bg_yin)
                        bind.tvOpen.visibility = View.VISIBLE
                        bind.tvBalance.visibility = View.VISIBLE
                        bind.tvHint.visibility = View.GONE
                        bind.tvBalance.text = "有效期至：${myModel.dataObject.membercardovertime}"
                        bind.tvOpen.text = "续费"
                    }
                    "3" -> {
                        bind.bg.setImageResource(R.drawable.bg_yin)
                        bind.tvOpen.visibility = View.VISIBLE
                        bind.tvBalance.visibility = View.VISIBLE
                        bind.tvHint.visibility = View.GONE
                        bind.tvBalance.text = "有效期至：${myModel.dataObject.membercardovertime}"
                        bind.tvOpen.text = "续费"
                    }
                }
                bind.model = myModel.dataObject
            }
        }, getBaseContext(), isFiest))
    }
}
