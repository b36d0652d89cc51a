/*
 * Lets the user choose the start and end point of a new order, either from a paged list of past
 * searched places or from LocationActivity, and returns both to the caller. The view model loads
 * history into an adapter; tapping an item opens a dialog that fills statModel or endModel and
 * sets its flag to -1. A place returned through onActivityResult fills a model and sets its flag
 * to 0. Confirm needs a start title, then packs both models and both flags into a result with code
 * 1 and closes the screen.
 */
package com.dorrivik.trip.app.ui.main.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.example.xrecyclerview.XRecyclerView
import com.google.gson.Gson
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.main.model.LocationModel
import com.dorrivik.trip.app.ui.main.viewmodel.OrderEstablishAddLandViewModel
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.app.util.abLog
import com.dorrivik.trip.databinding.ActivityOrderEstablishAddLandBinding

import kotlinx.android.synthetic.main.activity_order_establish_add_land.*

/**
 * 创单中选择地址
 */
class OrderEstablishAddLandActivity : BaseActivity<ActivityOrderEstablishAddLandBinding,OrderEstablishAddLandViewModel>(), View.OnClickListener {

    //起点
    private var  statModel = LocationModel()
    //终点
    private var  endModel = LocationModel()
    //-1历史地址，0定位地址
    private var stat=-1
    //-1历史地址，0定位地址
    private var end=-1

    // A new view model is built for each activity instance and handed to BaseActivity.
    override fun getBaseViewModel() =OrderEstablishAddLandViewModel()

    override fun init() {
        // Only the label is set from the "start" extra; statModel stays empty, so confirm still
        // asks for a start point until one is picked.
        tv_startAdd.text=intent.getStringExtra("start")
        initTitle("创单")
        tv_right.text="取消"
        tv_right.visibility = View.VISIBLE
        tv_right.setOnClickListener(this)

        iv_back.visibility = View.GONE
        tv_left.text = StaticUtil.city
        tv_left.visibility = View.VISIBLE

        // The binding is given to the view model before its init and before the first history
        // request.
        viewModel?.apply {
            bind = binding
            init()
            getSearchHistory()

            // Each tapped history item asks whether it becomes the start or the end point.
            adapter.setMyListener{  itemBean,type->
                //选择地址
                val builde=AlertDialog.Builder(this@OrderEstablishAddLandActivity)
                builde.setTitle("设置为")

                //起点
                builde.setNegativeButton("起点"){ a,b->
                    stat=-1
                    statModel.title=itemBean.searchlocation
                    statModel.content=itemBean.searchaddress
                    statModel.lat=itemBean.latitude.toDouble()
                    statModel.lon=itemBean.longitude.toDouble()
                    tv_startAdd.setText(statModel.content)
                }
                //终点
                builde.setPositiveButton("终点"){a,b->
                    end=-1
                    endModel.title=itemBean.searchlocation
                    endModel.content=itemBean.searchaddress
                    endModel.lat=itemBean.latitude.toDouble()
                    endModel.lon=itemBean.longitude.toDouble()
                    tv_endAdd.setText(endModel.content)
                }
                builde.show()
            }

        }

        rv_add.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                viewModel?.apply {
                    // Refresh always restarts from page 1 and reloads.
                    nowPage = 1
                    getSearchHistory()
                }
            }

            override fun onLoadMore() {
                viewModel?.apply {
                    // Loading stops only once nowPage is greater than totalPage. Otherwise the
                    // page number goes up by one and the next page is requested.
                    if (nowPage > totalPage) {
                        rv_add.noMoreLoading()
                    } else {
                        nowPage++
                        getSearchHistory()
                    }
                }
            }
        })

        tv_endAdd.setOnClickListener(this)
        tv_enter.setOnClickListener(this)
    }

    override fun getLayoutId() = R.layout.activity_order_establish_add_land

    override fun onClick(v: View?) {
        when (v?.id) {
            //顶部取消
            R.id.tv_right -> {
                finish()
            }
            //终点
            R.id.tv_endAdd -> {
                // Request code 101 is matched in onActivityResult and fills the end point.
                MyApplication.openActivityForResult(this, LocationActivity::class.java,101)
            }
            //确认
            R.id.tv_enter ->{
                // Only the start point is required. The end may go back as an empty LocationModel
                // with its flag still -1.
                if (TextUtils.isEmpty(statModel.title)){
                    ToastUtil.showTopSnackBar(this,"请选择开始地址")
                    return
                }

                val bundle = Bundle() // 创建Bundle对象
                bundle.putSerializable("startModel", statModel) // 将对象放入Bundle中
                bundle.putSerializable("endModel", endModel) // 将对象放入Bundle中
                // The flags tell the caller where each point came from: -1 for history and 0 for a
                // located place.
                bundle.putInt("stat", stat) // 将对象放入Bundle中
                bundle.putInt("end", end) // 将对象放入Bundle中

                val intent = Intent()
                intent.putExtras(bundle) // 将Bundle放入Intent中
                // The caller receives result code 1 along with both models and flags.
                setResult(1, intent)
                finish()

            }
            R.id.tv_stratAdd ->{
            }

        }
    }

    //获取搜过的位置
    fun getSearchHistory() {
        // The result is tied to this activity's lifecycle. Success needs no handling here, and
        // errors are shown through toastFailure.
        viewModel?.searchHistory()?.bindLifeCycle(this)
            ?.subscribe({}, { toastFailure(it) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If no data comes back, such as after a cancel, both points stay as they were.
        if (data==null){
            return
        }

        val gson=Gson()
        // The returned "bean" is turned into JSON only to be logged.
        val string=gson.toJson(data?.getSerializableExtra("bean")as LocationModel)
        abLog.e("选择的地址",string)

        // Code 100 replaces the start point and code 101 replaces the end point, each with flag 0.
        // Any other code is only logged.
        if (requestCode == 100 ) {
            stat=0
            statModel= data?.getSerializableExtra("bean")as LocationModel
            tv_startAdd.text=statModel.title

        }else if(requestCode == 101){
            end=0
            endModel= data?.getSerializableExtra("bean")as LocationModel
            tv_endAdd.text=endModel.title
        }


    }

}
