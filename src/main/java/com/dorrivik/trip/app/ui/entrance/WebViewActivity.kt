/*
 * Shows a web page, a plain text block, or content fetched by WebViewViewModel.getAbout(), chosen
 * by the intent's flag extra. A title extra overrides the default title. The flag is stored on the
 * view model before any branch runs.
 */
package com.dorrivik.trip.app.ui.entrance

import android.view.View
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.mine.viewmodel.WebViewViewModel
import com.dorrivik.trip.databinding.ActivityWebviewBinding
import kotlinx.android.synthetic.main.activity_webview.*

class WebViewActivity : BaseActivity<ActivityWebviewBinding, WebViewViewModel>() {
    override fun getBaseViewModel(): WebViewViewModel? {
        return WebViewViewModel()
    }


    override fun getLayoutId(): Int = R.layout.activity_webview

    override fun init() {
        initTitle("详情")
        // initTitle first sets the default title, then runs again only when a title extra exists.
        if (intent.getStringExtra("title") != null) {
            val title = intent.getStringExtra("title")
            initTitle(title!!)
        }
        viewModel?.let {
            it.bind = binding
            it.flag = intent.getIntExtra("flag", -1)
            // Flag -1 is also the default when no flag extra is present, so an intent with only a
            // url, such as the privacy link from SignInActivity, lands here; JavaScript is enabled
            // before loadUrl.
            if (it.flag == -1) {
                val url = intent.getStringExtra("url")
                val settings = it.webview.getSettings()
                settings.javaScriptEnabled = true
                it.webview.loadUrl(url)

            } else if (it.flag == -100) {
                // Flag -100 hides the web view and shows the content extra as text; this branch
                // needs a title extra, because title!! throws without one.
                mywebview.visibility = View.GONE
                tv_content.visibility = View.VISIBLE
                tv_content.text = intent.getStringExtra("content")
                val title = intent.getStringExtra("title")
                initTitle(title!!)

            } else {
                // Any other flag, such as 101, loads through getAbout() bound to the activity
                // lifecycle, and errors are shown by toastFailure.
                bindLifeCycle(it.getAbout(), this)
                    .subscribe(
                        {
                        },
                        { t -> toastFailure(t) })
            }
        }

    }
}
