/*
 * Drives a work screen that lists orders open for grabbing, lets the user grab one, toggles a
 * listening flag, and shows summary figures with a rotating notice strip. init wires the adapter,
 * the row clicks and the flipper animations onto bind, which the owner must assign first. getList
 * and getMain return Singles that send nothing until subscribed, and they write their results
 * straight into the views. The order list, the paging counters and isFirst are shared state:
 * getList fills the list page by page, row clicks and qiangdan read it by position, and
 * updateTindan either reloads it or empties it.
 */
package com.dorrivik.trip.app.ui.main.viewmodel

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseModel
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.customview.MarqueeTextView
import com.dorrivik.trip.app.http.BaseCallback
import com.dorrivik.trip.app.http.OkHttpHelper
import com.dorrivik.trip.app.http.Url
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.ui.dialog.ToUploadSkmPopDialog
import com.dorrivik.trip.app.ui.entrance.WebViewActivity
import com.dorrivik.trip.app.ui.main.activity.AccountActivity
import com.dorrivik.trip.app.ui.main.activity.OrderDetailActivity
import com.dorrivik.trip.app.ui.main.activity.OrderDetailActivity2
import com.dorrivik.trip.app.ui.main.adapter.GztListAdapter
import com.dorrivik.trip.app.ui.main.model.MainModel
import com.dorrivik.trip.app.ui.main.model.OrderListModel
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.app.util.abLog
import com.dorrivik.trip.databinding.ActivityGztBinding
import io.reactivex.Single
import java.util.ArrayList
import java.util.HashMap
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

class GztViewModel : BaseViewModel() {

    /**
     * Must be set by the owning screen before init or any response handler runs, since every
     * method writes to its views.
     */
    lateinit var bind: ActivityGztBinding

    var adapter: GztListAdapter? = null
    /**
     * Handed to the adapter in init; every change below is followed by notifyDataSetChanged so the
     * recycler redraws.
     */
    private var list: ArrayList<OrderListModel.DataListBean> = ArrayList()

    /**
     * Holds the notices from the latest getMain response; it is cleared and refilled on each load.
     */
    private val annoAndAdverListz by lazy {
        ArrayList<MainModel.annoAndAdverModel>()
    }

    /**
     * Stays true until the first successful page-1 list load or home load; getMain passes it as
     * the third argument of SingleCompose.compose.
     */
    private var isFirst = true

    /**
     * nowPage is set by the caller before getList, which never advances it; totalpage is refreshed
     * only from page-1 responses.
     */
    var nowPage = 1
    var totalpage = 1

    fun init() {
        adapter = GztListAdapter(getActivity(), list)
        // Tapping a row opens the detail screen with the whole row object.
        adapter!!.setOnItemClickListener(object : GztListAdapter.OnItemClickListener {
            override fun OnItemClick(position: Int) {
                val bundle = Bundle()
                bundle.putSerializable("order", list[position])
                MyApplication.openActivity(getActivity(), OrderDetailActivity2::class.java, bundle)
            }

            // ifQiangdan "0" refuses outright, while userType "1", "2" or "3" grabs without any
            // balance check.
            override fun OnQdClick(position: Int) {
                if (StaticUtil.ifQiangdan == "0") {
                    ToastUtil.showTopSnackBar(getActivity(), "您没有抢单权限，请联系客服开通！")
                    return
                }
                if ("1" == StaticUtil.userType || "2" == StaticUtil.userType || "3" == StaticUtil.userType) {
                    qiangdan(position)
                } else {
                    // Other users are blocked only when overdueTime has passed and the integer
                    // part of accountBalance is zero or less. For example, "3.50" splits to "3"
                    // and the grab goes ahead, while "0.0" gives 0 and shows the purchase dialog.
                    if (System.currentTimeMillis() > StaticUtil.overdueTime && StaticUtil.accountBalance.split(".")[0].toInt() <= 0) {
                        ToUploadSkmPopDialog.Builder(getActivity()!!)
                            .setContent("使用次数不足，前往会员中心购买")
                            .setConfirm("去购买")
                            .setOnConfirmClickListener(object : ToUploadSkmPopDialog.OnConfirmClickListener {
                                override fun onConfirm() {
                                    MyApplication.openActivity(
                                        getActivity(),
                                        AccountActivity::class.java
                                    )
                                }
                            }).create().showAtLocation(bind.mRootView, Gravity.CENTER, 0, 0)
                    } else {
                        qiangdan(position)
                    }
                }
            }
        })

        bind.xrecycler.layoutManager = LinearLayoutManager(getActivity())
        bind.xrecycler.adapter = adapter

        bind.viewflipper.inAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.swither_in_animation)
        bind.viewflipper.outAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.swither_out_animation)
        // Each notice stays for 4000 ms before the flipper animates to the next one.
        bind.viewflipper.flipInterval = 4000
    }

    //抢单
    fun qiangdan(position: Int) {
        // Read when the grab starts, before the request is sent, so the flag comes from the row
        // that was tapped.
        val isYuYue = "2" == list[position].type
        val map = HashMap<String, Any>()
        map["cmd"] = "qiangdan"
        map["uid"] = StaticUtil.uid
        map["equipid"] = StaticUtil.equipid
        map["oid"] = list[position].orderid
        // The empty failure and error handlers leave the screen unchanged when the request does
        // not succeed.
        OkHttpHelper.getInstance().post_json(
            getActivity(),
            Url.THE_SERVER_URL,
            map,
            object : BaseCallback<MainModel>() {
                override fun onBeforeRequest(request: Request?) {}
                override fun onFailure(request: Request?, e: Exception?) {}
                override fun onResponse(response: Response?) {}

                override fun onSuccess(response: Response?, t: MainModel?) {
                    // On result "123", accountBalance is zeroed locally. Once overdueTime has
                    // passed, later taps by other user types are then stopped by the balance check
                    // in init, before any request is made.
                    if ("123" == t!!.result) {
                        StaticUtil.accountBalance = "0.0"
                        ToUploadSkmPopDialog.Builder(getActivity()!!)
                            .setContent("使用次数不足，前往会员中心购买")
                            .setConfirm("去购买")
                            .setOnConfirmClickListener(object : ToUploadSkmPopDialog.OnConfirmClickListener {
                                override fun onConfirm() {
                                    MyApplication.openActivity(
                                        getActivity(),
                                        AccountActivity::class.java
                                    )
                                }
                            }).create().showAtLocation(bind.mRootView, Gravity.CENTER, 0, 0)
                    } else if ("0" != t.result) {
                        // Any other refusal, e.g. the order is already taken: its note is shown.
                        ToastUtil.showToast(t.resultNote)
                    } else {
                        // Result "0" means success: the string event "qdSuccess" is posted, and
                        // the detail screen opens with the order id, the orderno from the server
                        // and isYuYue.
                        EventBus.getDefault().post("qdSuccess")
                        val bundle = Bundle()
                        bundle.putString("orderId", list[position].orderid)
                        bundle.putString("orderno", t.dataObject.orderno)
                        bundle.putBoolean("isYuYue", isYuYue)
                        MyApplication.openActivity(
                            getActivity(),
                            OrderDetailActivity::class.java,
                            bundle
                        )
                        // This screen closes after the detail screen is opened, so returning does
                        // not land back on the grab list.
                        getActivity()!!.finish()
                    }
                }

                override fun onError(response: Response?, code: Int, e: java.lang.Exception?) {}
            })


    }

    //切换听单状态
    fun updateTindan() {
        val map = HashMap<String, Any>()
        map["cmd"] = "updateTindan"
        map["uid"] = StaticUtil.uid
        map["equipid"] = StaticUtil.equipid
        // The request asks for the opposite of the current flag.
        if (StaticUtil.ifTindan == "0") {
            map["ifTindan"] = "1"
        } else {
            map["ifTindan"] = "0"
        }
        OkHttpHelper.getInstance().post_json(
            getActivity(),
            Url.THE_SERVER_URL,
            map,
            object : BaseCallback<BaseModel>() {
                override fun onBeforeRequest(request: Request?) {}
                override fun onFailure(request: Request?, e: Exception?) {}
                override fun onResponse(response: Response?) {}

                override fun onSuccess(response: Response?, t: BaseModel?) {
                    // The local flag is flipped only here, so a failed request leaves both the
                    // flag and the views as they were.
                    if (StaticUtil.ifTindan == "0") {
                        StaticUtil.ifTindan = "1"
                    } else {
                        StaticUtil.ifTindan = "0"
                    }
                    // If the flag ends as "0", tvClose shows and the list reloads from page 1,
                    // with errors passed to toastFailure. Otherwise tvOpen shows and the list is
                    // emptied.
                    if (StaticUtil.ifTindan == "0") {
                        bind.tvClose.visibility = View.VISIBLE
                        bind.tvOpen.visibility = View.GONE
                        nowPage = 1
                        getList().subscribe({ }, { toastFailure(it) })
                    } else {
                        bind.tvClose.visibility = View.GONE
                        bind.tvOpen.visibility = View.VISIBLE

                        list.clear()
                        adapter?.notifyDataSetChanged()
                    }
                }

                override fun onError(response: Response?, code: Int, e: java.lang.Exception?) {}
            })
    }

    /**
     * Sends the current page as a JSON request that includes the position from StaticUtil; the
     * returned Single must be subscribed for the request to happen.
     */
    fun getList(): Single<String> {
        val params = HashMap<String, Any>()

        params["cmd"] = "qiangdanList"
        params["lon"] = StaticUtil.lon
        params["lat"] = StaticUtil.lat
        params["uid"] = StaticUtil.uid

        params["equipid"] = StaticUtil.equipid

        params["nowPage"] = nowPage

        return getRetrofit().getData(
            Gson().toJson(params)
        ).async().compose(SingleCompose.compose(object : SingleObserverInterface {
            override fun onSuccess(response: String) {
                val model = Gson().fromJson(response, OrderListModel::class.java)

                // Page 1 replaces the list and resets totalpage, and later pages append. For
                // example, with totalPage 3, page 1 shows the first batch, page 2 appends, and
                // page 3 appends and then calls noMoreLoading because 3 >= 3.
                if (nowPage == 1) {
                    if (isFirst) isFirst = false

                    totalpage = model.totalPage.toInt()

                    // With a single page, empty data shows the empty state and non-empty data
                    // shows the no-more footer.
                    if (totalpage == 1) {
                        if (model.dataList!!.isEmpty()) {
                            bind.xrecycler.setNullData(getActivity())
                        } else {
                            bind.xrecycler.noMoreLoading()
                        }
                    }

                    list.clear()
                    bind.xrecycler.refreshComplete()
                    list.addAll(model.dataList)
                    adapter?.notifyDataSetChanged()
                } else {
                    bind.xrecycler.loadMoreComplete()
                    list.addAll(model.dataList)
                    adapter?.notifyDataSetChanged()
                }
                // Checked after every page, so a single-page result also reaches noMoreLoading
                // here, even after setNullData.
                if (nowPage >= totalpage) {
                    bind.xrecycler.noMoreLoading()
                }
            }
        }, getActivity()))

    }

    //获取首页数据
    fun getMain(): Single<String> {
        // The body is written as a literal JSON string rather than through Gson, and it is logged
        // before sending.
        val map = "{\"cmd\":\"firstPage\",\"uid\":\"${StaticUtil.uid}\",\"equipid\":\"${StaticUtil.equipid}\"}"

        abLog.e("主页", map)
        return getRetrofit().getData(
            map
        ).async().compose(SingleCompose.compose(object : SingleObserverInterface {
            override fun onSuccess(response: String) {
                val model = Gson().fromJson(response, MainModel::class.java)

                bind.tvOrderNum.text = model.dataObject.ordernum
                // An empty income is shown as "0".
                if (TextUtils.isEmpty(model.dataObject.income)) {
                    bind.tvOrderMoney.text = "0"
                } else {
                    bind.tvOrderMoney.text = model.dataObject.income
                }
                // newMsg is parsed as a number, and the badge shows that count only when it is
                // above zero.
                if (model.dataObject.newMsg.toInt() > 0) {
                    bind.isNew.visibility = View.VISIBLE
                    bind.isNew.text = model.dataObject.newMsg
                } else {
                    bind.isNew.visibility = View.GONE
                }

                annoAndAdverListz.clear()
                annoAndAdverListz.addAll(model.dataObject.annoAndAdverList)
                // Old views are removed first so repeated loads do not stack duplicate notices;
                // each notice then gets its own view.
                bind.viewflipper.removeAllViews()
                for (model in annoAndAdverListz) {
                    bind.viewflipper.addView(getFlipperText(model))
                }
                bind.viewflipper.startFlipping()
                isFirst = false
            }
        }, getActivity(), isFirst))
    }

    @SuppressLint("InflateParams")
    private fun getFlipperText(model: MainModel.annoAndAdverModel): MarqueeTextView {
        // The layout is inflated without a parent, which the lint suppression covers; only the
        // inner MarqueeTextView is returned and added to the flipper.
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.filpper_news, null)
        val textview = view.findViewById<MarqueeTextView>(R.id.text)
        textview.text = model.title
        // Tapping a notice opens the web screen with that notice's url and title.
        textview.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", model.contenturl)
            bundle.putString("title", model.title)
            MyApplication.openActivity(
                getActivity(),
                WebViewActivity::class.java,
                bundle
            )
        }
        return textview
    }


}
