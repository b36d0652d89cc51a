/*
 * Shows the help list: init sets up the recycler with a header row and a tap handler that opens
 * WebViewActivity for the tapped item. getHelp requests the myHelp command and passes the parsed
 * dataList to the same lazily created adapter. bind has to be assigned before init runs. getHelp
 * only touches the adapter, so it can run before or after init.
 */
package com.dorrivik.trip.app.ui.mine.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.entrance.WebViewActivity
import com.dorrivik.trip.app.ui.mine.adapter.HelpAdapter
import com.dorrivik.trip.app.ui.mine.model.HelpModel
import com.dorrivik.trip.databinding.ActivityXrecyclerBinding
import io.reactivex.Single

/**
 * 帮助
 */
class HelpViewModel : BaseViewModel() {
    lateinit var bind: ActivityXrecyclerBinding
    val helpAdapter by lazy {
        HelpAdapter()
    }

    fun init() {
        val layoutManager = LinearLayoutManager(activity)
        bind.xrecycler.layoutManager = layoutManager
        bind.xrecycler.setPullRefreshEnabled(false)
        bind.xrecycler.setLoadingMoreEnabled(false)
        // Inflating with a null parent gives the header no layout params, so the next line sets
        // full width and wrap-content height explicitly.
        val header = LayoutInflater.from(activity).inflate(R.layout.header_help, null, false)
        header.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT)
        bind.xrecycler.addHeaderView(header)
        bind.xrecycler.adapter = helpAdapter
        // The index argument is ignored; the bundle carries flag -1 plus the tapped item's title
        // and url for WebViewActivity.
        helpAdapter.setMyListener { itemBean, i ->
            val bundle = Bundle()
            bundle.putInt("flag", -1)
            bundle.putString("title", itemBean.title)
            bundle.putString("url", itemBean.url)
            MyApplication.openActivity(baseContext, WebViewActivity::class.java, bundle)
        }
    }

    /**
     * Returns the Single without subscribing to it. On success the whole response is parsed as
     * HelpModel and its dataList is handed to the adapter's upData.
     */
    fun getHelp(): Single<String> {
        val cmd = "{\"cmd\":\"myHelp\"}"
        return retrofit.getData(cmd)
                .async()
                .compose(SingleCompose.compose(object : SingleObserverInterface {
                    override fun onSuccess(s: String) {
                        val model = Gson().fromJson(s, HelpModel::class.java)
                        helpAdapter.upData(model.dataList)
                    }
                }, baseContext))
    }
}
