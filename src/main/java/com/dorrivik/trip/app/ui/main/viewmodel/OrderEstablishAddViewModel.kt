/*
 * Loads paged search history into the rvAdd list. searchHistory puts StaticUtil.uid,
 * StaticUtil.equipid and nowPage into a JSON command for retrofit.getData, then parses the reply
 * into SearchHistoryModel. Page 1 replaces the adapter contents and records totalPage, while other
 * pages are appended. bind must be set before init or any response.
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
import com.dorrivik.trip.databinding.ActivityOrderEstablishAddBinding

import io.reactivex.Single

class OrderEstablishAddViewModel : BaseViewModel() {
    lateinit var bind:ActivityOrderEstablishAddBinding
    val adapter by lazy { SearchAddAdapter() }
    /**
     * Captured into the request string when searchHistory is called, so changing it later does not
     * affect a request already built.
     */
    var nowPage = 1
    var totalPage = 1
    /**
     * Passed to SingleCompose.compose as it stands at call time. It is cleared after the first
     * success.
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
                        // An empty first page shows the no-data state instead of an empty list.
                        if (data.dataList.isEmpty()){
                            bind.rvAdd.setNullData(activity)
                        }
                    }else{//上拉
                        adapter.loadMore(data.dataList)
                        bind.rvAdd.loadMoreComplete()
                    }
                    // Example: if page 1 reports totalPage 1, then 1>=1 stops further loading at
                    // once.
                    if (nowPage>=totalPage){
                        bind.rvAdd.noMoreLoading()
                    }
                }
            },activity,isLoad))
}
