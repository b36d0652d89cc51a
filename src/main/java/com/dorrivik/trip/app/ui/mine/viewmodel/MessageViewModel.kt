/*
 * Loads the user's messages page by page into a RecyclerView and can clear them on the server.
 * Call init after bind is set: it builds the adapter over the shared list and attaches it.
 * getMessage sends a "message" request built from nowPage and totalpage. On success it either
 * replaces the list (page 1) or appends to it, then updates the list's refresh, load-more and
 * empty states. clearMsg sends "clearMessage" and empties the same list.
 */
package com.dorrivik.trip.app.ui.mine.viewmodel

import android.annotation.SuppressLint
import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.mine.adapter.UserMessageAdapter
import com.dorrivik.trip.app.ui.mine.model.MessageModel
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.databinding.ActivityXrecyclerBinding

import io.reactivex.Single

/**
 * 消息列表
 */
@SuppressLint("StaticFieldLeak")
class MessageViewModel : BaseViewModel() {

    lateinit var bind: ActivityXrecyclerBinding
    var msgAdapter: UserMessageAdapter? = null
    private var isFirst = true
    /**
     * The adapter is built over this exact list instance, so it is changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing stale rows.
     */
    private var list: ArrayList<MessageModel.dataModel> = java.util.ArrayList()
    /**
     * Not changed here; page 1 is treated as a refresh that replaces the list, and any other value
     * appends.
     */
    var nowPage = 1
    /**
     * Updated only from page-1 responses, so later pages rely on the count from the last refresh.
     */
    var totalpage = 1

    fun init(){
        msgAdapter = UserMessageAdapter(getActivity() as Context,list)
        bind.xrecycler.layoutManager = LinearLayoutManager(getActivity() as Context)
        bind.xrecycler.adapter = msgAdapter
    }

    fun getMessage(): Single<String> {
        val json = "{\"cmd\":\"message\",\"uid\":\"${StaticUtil.uid}\",\"equipid\":\"${StaticUtil.equipid}\"," +
                "\"nowPage\":\"$nowPage\",\"totalpage\":\"$totalpage\"}"
        return retrofit.getData(json).async()
                .compose(SingleCompose.composeLoading(object : SingleObserverInterface {
                    override fun onSuccess(response: String) {
                        val gson = Gson()
                        val map = gson.fromJson(response, MessageModel::class.java)
                        if (nowPage == 1){
                            if (isFirst){isFirst = false}
                            // totalPage arrives as a string and is converted with toInt, so a
                            // non-numeric value throws inside this callback.
                            totalpage = map.totalPage.toInt()
                            // With a single page, an empty dataList shows the empty placeholder;
                            // otherwise the no-more footer is shown at once.
                            if (totalpage == 1){
                                if (map.dataList.isEmpty()){
                                    bind.xrecycler.setNullData(activity as Context)
                                }else{
                                    bind.xrecycler.noMoreLoading()
                                }
                            }
                            list.clear()
                            bind.xrecycler.refreshComplete()
                            list.addAll(map.dataList)
                            msgAdapter?.notifyDataSetChanged()
                        }else{
                            bind.xrecycler.loadMoreComplete()
                            list.addAll(map.dataList)
                            msgAdapter?.notifyDataSetChanged()
                        }
                        // Runs for every page: for example, nowPage 3 with totalpage 3 turns off
                        // further loading.
                        if (nowPage >= totalpage){
                            bind.xrecycler.noMoreLoading()
                        }
                    }
                }, activity, isFirst))
    }

    fun clearMsg(): Single<String> {
        val json = "{\"cmd\":\"clearMessage\",\"uid\":\"${StaticUtil.uid}\",\"equipid\":\"${StaticUtil.equipid}\"}"
        return retrofit.getData(json).async()
                .compose(SingleCompose.compose(object : SingleObserverInterface{
                    override fun onSuccess(response: String) {
                        // The local list is cleared only after the server reports success, so a
                        // failed request leaves the shown messages in place.
                        list.clear()
                        msgAdapter?.notifyDataSetChanged()
                    }
                }, activity))
    }
}
