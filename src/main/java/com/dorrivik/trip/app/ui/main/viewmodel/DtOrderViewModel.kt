/*
 * Backs a paged order list: init binds an OrderListAdapter over the shared list to the recycler
 * view, getList requests the page in nowPage and merges the reply into that list, and qiangdan
 * posts a request for one row. bind and activity must be set before init, and init must run before
 * getList replies so the adapter gets notified. Tapping a row opens OrderDetailActivity2, while
 * the other button passes StaticUtil permission, user-type and balance checks before calling
 * qiangdan. A successful qiangdan posts an EventBus event, opens OrderDetailActivity and finishes
 * the activity.
 */
package com.dorrivik.trip.app.ui.main.viewmodel

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.http.BaseCallback
import com.dorrivik.trip.app.http.OkHttpHelper
import com.dorrivik.trip.app.http.Url
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.dialog.ToUploadSkmPopDialog
import com.dorrivik.trip.app.ui.main.activity.AccountActivity
import com.dorrivik.trip.app.ui.main.activity.OrderDetailActivity
import com.dorrivik.trip.app.ui.main.activity.OrderDetailActivity2
import com.dorrivik.trip.app.ui.main.adapter.OrderListAdapter
import com.dorrivik.trip.app.ui.main.model.MainModel
import com.dorrivik.trip.app.ui.main.model.OrderListModel
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivityXrecyclerBinding
import io.reactivex.Single
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

class DtOrderViewModel : BaseViewModel() {
    lateinit var bind: ActivityXrecyclerBinding
    var adapter: OrderListAdapter? = null
    /**
     * Passed to the adapter in init and changed in place by getList before notifyDataSetChanged;
     * click positions from the adapter index into it.
     */
    private var list = ArrayList<OrderListModel.DataListBean>()
    /**
     * A value of 1 makes getList clear and replace the list, and higher values append; callers set
     * it before calling getList.
     */
    var nowPage = 1
    /**
     * Set only from page 1 replies; getList compares nowPage to it to stop further loading.
     */
    var totalPage = 1
    var balance="0"
    /**
     * Sent to SingleCompose.compose as its last argument when getList is called, and turned false
     * after the first page 1 reply, so only requests made before then pass true.
     */
    private var isFirst = true
    /**
     * Needs bind and activity set first, since both the adapter and the layout manager take
     * activity.
     */
    fun init() {
        adapter = OrderListAdapter(activity, list)
        adapter!!.setOnItemClickListener(object : OrderListAdapter.OnItemClickListener {
            override fun OnItemClick(position: Int) {
                val bundle = Bundle()
                // The whole row object goes to the detail screen under the key "order".
                bundle.putSerializable("order", list[position])
                MyApplication.openActivity(activity, OrderDetailActivity2::class.java, bundle)
            }

            override fun OnQdClick(position: Int) {
                if (StaticUtil.ifQiangdan=="0") {
                    ToastUtil.showTopSnackBar(activity, "您没有抢单权限，请联系客服开通！")
                    return
                }

                // User types "1", "2" and "3" skip the time and balance checks.
                if ("1"==StaticUtil.userType||"2"==StaticUtil.userType||"3"==StaticUtil.userType){
                    qiangdan(position)
                }else {
                    // The balance is checked only once the current epoch milliseconds pass
                    // overdueTime.
                    if (System.currentTimeMillis() > StaticUtil.overdueTime) {
                        // Only the integer part counts: "0.50" gives 0 and shows the dialog, while
                        // "3.0" gives 3 and goes on to qiangdan; a non-numeric integer part makes
                        // toInt throw NumberFormatException.
                        if (StaticUtil.accountBalance.split(".").get(0).toInt() <= 0) {
                            ToUploadSkmPopDialog.Builder(activity!!).setContent("使用次数不足，前往会员中心购买")
                                .setConfirm("去购买")
                                .setOnConfirmClickListener(object :
                                    ToUploadSkmPopDialog.OnConfirmClickListener {
                                    override fun onConfirm() {
                                        MyApplication.openActivity(
                                            activity,
                                            AccountActivity::class.java
                                        )
                                    }
                                })
                                .create().showAtLocation(
                                    bind.mRootView,
                                    Gravity.CENTER,
                                    0,
                                    0
                                )
                            return
                        }
                        qiangdan(position)
                    } else
                        qiangdan(position)
                }

            }
        })
        bind.xrecycler.layoutManager = LinearLayoutManager(activity)
        bind.xrecycler.adapter = adapter
    }

    /**
     * Returns the Single without subscribing, so nothing is sent until the caller subscribes.
     */
    fun getList(): Single<String> {
        val map = HashMap<String, Any>()
        map["cmd"] = "qiangdanList"
        map["lon"] = StaticUtil.lon
        map["lat"] = StaticUtil.lat
        map["uid"] = StaticUtil.uid
        map["equipid"] = StaticUtil.equipid
        map["nowPage"] = nowPage
        Log.e("http", Gson().toJson(map))
        return getRetrofit().getData(Gson().toJson(map)).async()
            .compose(SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(response: String) {
                    val model = Gson().fromJson(response, OrderListModel::class.java)
                    if (nowPage == 1) {
                        if (isFirst) {
                            isFirst = false
                        }
                        // For example, a totalPage of "3" allows loads for pages 1 to 3.
                        totalPage = model.totalPage.toInt()
                        // With a single page, an empty dataList shows the null-data view and a
                        // non-empty one stops load-more.
                        if (totalPage == 1) {
                            if (model.dataList!!.isEmpty()) {
                                bind.xrecycler.setNullData(activity)
                            } else bind.xrecycler.noMoreLoading()
                        }
                        // Clearing before addAll makes a page 1 reload replace rows instead of
                        // duplicating them.
                        list.clear()
                        bind.xrecycler.refreshComplete()
                        list.addAll(model.dataList)
                        if (adapter != null) {
                            adapter!!.notifyDataSetChanged()
                        }
                    } else {
                        // Later pages only end the load-more state and append.
                        bind.xrecycler.loadMoreComplete()
                        list.addAll(model.dataList)
                        if (adapter != null) {
                            adapter!!.notifyDataSetChanged()
                        }
                    }
                    // For example, nowPage 3 with totalPage 3 stops further loading; this also
                    // runs for page 1 when totalPage is 1.
                    if (nowPage >= totalPage) {
                        bind.xrecycler.noMoreLoading()
                    }
                }
            }, activity, isFirst))
    }

    fun qiangdan(position:Int){
        // True when the row type is "2"; sent on as isYuYue.
        var areEqual=list[position].type=="2"
        val map = HashMap<String, Any>()
        map["cmd"] = "qiangdan"
        map["uid"] = StaticUtil.uid
        map["equipid"] = StaticUtil.equipid
        map["oid"] = list[position].orderid
        // Posts the map as JSON to Url.THE_SERVER_URL; only onSuccess acts on the reply.
        OkHttpHelper.getInstance().post_json(activity, Url.THE_SERVER_URL, map,
            object : BaseCallback<MainModel>(){
                override fun onBeforeRequest(request: Request?) {
                }

                override fun onResponse(response: Response) {
                }

                override fun onSuccess(response: Response?, t: MainModel?) {
                    // Result "123" sets accountBalance to "0.0", so later clicks by other user
                    // types past overdueTime show the purchase dialog locally, because "0.0" gives
                    // 0.
                    if ("123"==t!!.result){
                        StaticUtil.accountBalance="0.0"
                        ToUploadSkmPopDialog.Builder(activity!!)
                            .setContent("使用次数不足，前往会员中心购买")
                            .setConfirm("去购买")
                            .setOnConfirmClickListener(object :
                                ToUploadSkmPopDialog.OnConfirmClickListener {
                                override fun onConfirm() {
                                    MyApplication.openActivity(
                                        activity,
                                        AccountActivity::class.java
                                    )
                                }
                            })
                            .create().showAtLocation(
                                bind.mRootView,
                                Gravity.CENTER,
                                0,
                                0
                            )
                    } else if ("0" != t.result) {
                        // Any other refusal, e.g. the order is already taken: its note is shown.
                        ToastUtil.showToast(t.resultNote)
                    }else {
                        // Listeners get "qdSuccess" before this screen opens the order detail and
                        // finishes.
                        EventBus.getDefault().post("qdSuccess")
                        val bundle = Bundle()
                        // The order id comes from the clicked row, while orderno comes from the
                        // response's dataObject.
                        bundle.putString("orderId", list[position].orderid)
                        bundle.putString("orderno", t.dataObject.orderno)
                        bundle.putBoolean("isYuYue",areEqual)
                        MyApplication.openActivity(activity, OrderDetailActivity::class.java, bundle)
                        activity!!.finish()
                    }

                }

                // Error and failure callbacks are empty, so neither case shows the user any
                // message.
                override fun onError(response: Response, errorCode: Int, e: Exception) {
                }

                override fun onFailure(request: Request, e: Exception) {
                }

            })
    }

}
