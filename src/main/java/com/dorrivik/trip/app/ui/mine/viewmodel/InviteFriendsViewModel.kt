/*
 * Fetches the user's promotion summary with the myPromote command and binds it to the layout. It
 * writes the invite, recharge and reward counts into their text views, stores qrcode, and loads
 * the contentrule URL into the embedded WebView. bind must be set before a response arrives, since
 * webview is resolved from it on first use.
 */
package com.dorrivik.trip.app.ui.mine.viewmodel

import android.webkit.WebView
import com.google.gson.Gson
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.main.model.MyPromoteModel
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.abLog
import com.dorrivik.trip.databinding.ActivityInviteFriendsBinding
import io.reactivex.Single
import org.json.JSONObject

/**
 * 邀请好友
 */
class InviteFriendsViewModel : BaseViewModel() {
    lateinit var bind: ActivityInviteFriendsBinding
    val webview: WebView by lazy { bind.webView.webView }
    var qrcode = ""

    fun myPromote(): Single<String> {
        val cmd = "{\"cmd\":\"myPromote\",\"uid\":\"${StaticUtil.uid}\",\"equipid\":\"${StaticUtil.equipid}\"}"
        return retrofit.getData(cmd)
                .async()
                .compose(SingleCompose.compose(object : SingleObserverInterface {
                    override fun onSuccess(s: String) {

                        // The response is parsed twice: its dataObject field is read as JSON text,
                        // and only that text is mapped to MyPromoteModel. A body that isn't a JSON
                        // object, or that lacks dataObject, throws here.
                        val obj = JSONObject(s)
                        abLog.e("obj",obj.getString("dataObject"))
                        val model = Gson().fromJson(obj.getString("dataObject"), MyPromoteModel::class.java)
                        bind.model = model
                        qrcode = model.qrcode
                        bind.tvNviteNum.text = "已邀请：${model.invitatnum}人"
                        bind.tvRecharge.text = "已充值：${model.rechargenum}人"
                        bind.tvReward.text = "已奖励：${model.reward}元"
                        webview.loadUrl(model.contentrule)
                    }
                }, activity))
    }
}
