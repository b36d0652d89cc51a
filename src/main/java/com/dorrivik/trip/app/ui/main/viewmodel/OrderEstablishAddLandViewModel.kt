/*
 * Fetches the user's search history one page at a time and shows it in the rvAdd list.
 * searchHistory builds a JSON command from StaticUtil.uid, StaticUtil.equipid and nowPage, then
 * sends it through retrofit.getData. On success it parses the reply into SearchHistoryModel: page
 * 1 replaces the adapter's rows, and later pages append. bind must be assigned before init runs or
 * any reply arrives.
 */
package com.dorrivik.trip.app.ui.main.viewmodel

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.main.adapter.SearchAddAdapter
import com.dorrivik.trip.app.ui.main.model.SearchHistoryModel
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.abLog
import com.dorrivik.trip.databinding.ActivityOrderEstablishAddLandBinding

import io.reactivex.Single

class OrderEstablishAddLandViewModel : BaseViewModel() {
    lateinit var bind:ActivityOrderEstablishAddLandBinding
    val adapter by lazy { SearchAddAdapter() }
    /**
     * Read when searchHistory builds its request, so the caller sets it before calling. A value of
     * 1 takes the replace path.
     */
    var nowPage = 1
    var totalPage = 1
    /**
     * Its value at the moment searchHistory is called is passed to SingleCompose.compose. The
     * first successful reply sets it to false for every later call.
     */
    var isLoad = true

    fun init(){
        bind.rvAdd.layoutManager = LinearLayoutManager(activity)
        bind.rvAdd.adapter = adapter
    }

    //搜索历史
    fun searchHistory(): Single<String> =
        retrofit.getData("{\"cmd\":\"searchHistory\",\"uid\":\"${StaticUtil.uid}\",\"equipid\":\"${StaticUtil.equipid}\",\"nowPage\":\"$nowPage\",\"pageCount\":\"15\"}")
            .async()
            .compose(SingleCompose.compose(object :SingleObserverInterface{
                override fun onSuccess(response: String) {
                    val data = Gson().fromJson(response, SearchHistoryModel::class.java)
                    abLog.e("搜索历史", Gson().toJson(data.dataList))
                    if (isLoad){
                        isLoad =false
                    }
                    if (nowPage==1){//下拉
                        totalPage =data.totalPage
                        adapter.upData(data.dataList)
                        bind.rvAdd.refreshComplete()
                        if (data.dataList.isEmpty()){
                            bind.rvAdd.setNullData(activity)
                        }
                    }else{//上拉
                        adapter.loadMore(data.dataList)
                        bind.rvAdd.loadMoreComplete()
                    }
                    // Example: with totalPage 3 and nowPage 3, the list is marked as having no
                    // more pages. totalPage changes only on page-1 replies.
                    if (nowPage>=totalPage){
                        bind.rvAdd.noMoreLoading()
                    }
                }
            },activity,isLoad))
}
