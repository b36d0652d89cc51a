/*
 * Loads the message list: init builds a MessageAdapter over the shared list and attaches it to the
 * recycler. getMessage sends the firstPage command with the user and device ids. It then either
 * replaces the list (nowPage 1) or appends to it, and updates the recycler's end-of-list state.
 * init and bind must be in place before a response arrives.
 */
package com.dorrivik.trip.app.ui.mine.viewmodel

import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.main.model.MainModel
import com.dorrivik.trip.app.ui.mine.adapter.MessageAdapter
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.databinding.ActivityXrecyclerBinding
import io.reactivex.Single
import java.util.ArrayList

/**
 * 我的—消息
 */
class HomeMessageViewModel : BaseViewModel() {
    lateinit var bind: ActivityXrecyclerBinding
    /**
     * Stays null until init runs, so the safe-call notifications below do nothing before then.
     */
    var msgAdapter: MessageAdapter? = null
    private var isFirst = true
    /**
     * This exact object is passed to MessageAdapter in init and is then mutated in place;
     * reassigning the property would not change the object already passed to the adapter.
     */
    var list = ArrayList<MainModel.annoAndAdverModel>()
    var nowPage = 1
    var totalpage = 1

    fun init() {
        msgAdapter = MessageAdapter(activity, list)
        bind.xrecycler.layoutManager = LinearLayoutManager(activity)
        bind.xrecycler.adapter = msgAdapter
    }

    fun getMessage(): Single<String> {
        val cmd = "{\"cmd\":\"firstPage\",\"uid\":\"${StaticUtil.uid}\",\"equipid\":\"${StaticUtil
                .equipid}\"}"
        return retrofit.getData(cmd)
                .async()
                .compose(SingleCompose.composeLoading(object : SingleObserverInterface {
                    override fun onSuccess(s: String) {
                        val model = Gson().fromJson(s, MainModel::class.java)
                        if (nowPage == 1) {
                            if (isFirst) {
                                isFirst = false
                            }
                            // Example: with totalpage 1, an empty result shows the null-data view
                            // and a non-empty one marks no more loading. Either way, the list is
                            // then cleared and refilled.
                            if (totalpage == 1) {
                                if (model.dataObject.annoAndAdverList.isEmpty()) {
                                    bind.xrecycler.setNullData(activity)
                                } else {
                                    bind.xrecycler.noMoreLoading()
                                }
                            }
                            // Clearing before addAll makes page 1 a full replacement, while later
                            // pages only append.
                            list.clear()
                            bind.xrecycler.refreshComplete()
                            list.addAll(model.dataObject.annoAndAdverList)
                            msgAdapter?.notifyDataSetChanged()
                        } else {
                            bind.xrecycler.loadMoreComplete()
                            list.addAll(model.dataObject.annoAndAdverList)
                            msgAdapter?.notifyDataSetChanged()
                        }

                        // With nowPage and totalpage both at 1, this also runs, so the first page
                        // ends in noMoreLoading.
                        if (nowPage >= totalpage) {
                            bind.xrecycler.noMoreLoading()
                        }
                    }
                }, activity, isFirst))
    }
}
