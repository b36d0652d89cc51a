/*
 * Loads a page whose address the server supplies into the embedded WebView. The flag picks which
 * command to send. getAbout sends it, and on success it loads the returned contenturl.
 */
package com.dorrivik.trip.app.ui.mine.viewmodel

import android.webkit.WebView
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.databinding.ActivityWebviewBinding
import io.reactivex.Single
import org.json.JSONObject

class WebViewViewModel : BaseViewModel() {
    lateinit var bind: ActivityWebviewBinding
    /**
     * Resolved on first use, so bind must be assigned before any response arrives.
     */
    val webview: WebView by lazy { bind.mywebview.webView }
    var flag = -1

    fun getAbout(): Single<String> {
        // Set flag before calling getAbout. The value 100 asks for the about-us page, 101 asks for
        // the rule explanation, and anything else sends an empty string.
        var parame = when (flag) {
            100 -> "{\"cmd\":\"getAboutus\"}"
            101 -> "{\"cmd\":\"ruleExplain\"}"
            else -> ""
        }
        return getRetrofit().getData(parame)
                .async().compose(SingleCompose.compose(object : SingleObserverInterface {
                    override fun onSuccess(response: String) {
                        // The org.json calls throw if the response is not a JSON object or has no
                        // contenturl key.
                        val jsonObject = JSONObject(response)
                        webview.loadUrl(jsonObject.getString("contenturl"))
                    }
                }, getBaseContext()))
    }
}
