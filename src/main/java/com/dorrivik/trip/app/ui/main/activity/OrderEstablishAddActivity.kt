/*
 * Collects an order's start and end points on one screen and returns them to whoever opened it.
 * The start label comes from the launching intent. Either point can come from a tapped
 * search-history row through a two-button dialog, and the end point can also come from
 * LocationActivity. The dialog and onActivityResult both write the shared fields statModel,
 * endModel, stat and end, and tv_enter packs them into the result. History pages load through the
 * view model, with nowPage driven by the list's refresh and load-more callbacks.
 */
package com.dorrivik.trip.app.ui.main.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.example.xrecyclerview.XRecyclerView
import com.google.gson.Gson
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.main.model.LocationModel
import com.dorrivik.trip.app.ui.main.model.SearchHistoryModel
import com.dorrivik.trip.app.ui.main.viewmodel.OrderEstablishAddViewModel
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.abLog
import com.dorrivik.trip.databinding.ActivityOrderEstablishAddBinding

class OrderEstablishAddActivity : BaseActivity<ActivityOrderEstablishAddBinding, OrderEstablishAddViewModel>(),
    View.OnClickListener {


    override fun getLayoutId(): Int {
        return R.layout.activity_order_establish_add
    }

    override fun getBaseViewModel(): OrderEstablishAddViewModel {
        return OrderEstablishAddViewModel()
    }

    override fun init() {
        initTitle("创单")
        findViewById<TextView>(R.id.tv_startAdd).text = intent.getStringExtra("start")
        findViewById<TextView>(R.id.tv_right).text="取消"
        findViewById<TextView>(R.id.tv_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_right).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_back).visibility=View.GONE
        findViewById<TextView>(R.id.tv_left).text=StaticUtil.city
        findViewById<TextView>(R.id.tv_left).visibility=View.VISIBLE
        // The binding is handed to the view model before its init runs and before the first
        // history page is requested.
        viewModel?.run {
            bind = binding
            init()
            getSearchHistory()
            // Each tapped row fills whichever model the dialog picks. The negative button sets the
            // start and the positive button sets the end. The label shows the row's address, not
            // its title.
            adapter.setMyListener{ it,_ ->
                abLog.e("选中的位置",Gson().toJson(it))
                val builder = AlertDialog.Builder(this@OrderEstablishAddActivity)
                builder.setTitle("设置为")
                builder.setNegativeButton("起点", { dialog, which ->
                    stat=-1
                    statModel.title=it.searchlocation
                    statModel.content=it.searchaddress
                    statModel.lat=it.latitude.toDouble()
                    statModel.lon=it.longitude.toDouble()
                    findViewById<TextView>(R.id.tv_startAdd).text=statModel.content
                })
                builder.setPositiveButton("终点",object : DialogInterface.OnClickListener{
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        end=-1
                        endModel.title=it.searchlocation
                        endModel.content=it.searchaddress
                        endModel.lat=it.latitude.toDouble()
                        endModel.lon=it.longitude.toDouble()
                        findViewById<TextView>(R.id.tv_endAdd).text=endModel.content
                    }
                })
                builder.show()
            }
        }
        findViewById<XRecyclerView>(R.id.rv_add).setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                viewModel?.run {
                    // A pull-to-refresh always restarts from the first page.
                    nowPage = 1
                    getSearchHistory()
                }
            }

            override fun onLoadMore() {
                viewModel?.run {
                    // Paging stops only once nowPage has passed totalPage. For example, with
                    // totalPage 3 and nowPage 3, the page goes to 4 and loads, and the next call
                    // shows no more.
                    if (nowPage > totalPage) {
                        findViewById<XRecyclerView>(R.id.rv_add).noMoreLoading()
                    } else {
                        nowPage++
                        getSearchHistory()
                    }
                }
            }

        })
        findViewById<TextView>(R.id.tv_endAdd).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_enter).setOnClickListener(this)
    }
    /**
     * These defaults are sent unchanged if nothing was chosen, so the caller may receive empty
     * models with flags of -1.
     */
    var statModel = LocationModel()
    var endModel = LocationModel()
    var stat=-1
    var end=-1
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_right -> finish()
            R.id.tv_endAdd -> {
                // Request code 101 routes the returned location into the end branch of
                // onActivityResult.
                MyApplication.openActivityForResult(this,LocationActivity::class.java,101)
            }
            R.id.tv_enter -> {
                val bundle=Bundle()
                bundle.putSerializable("startModel",statModel)
                bundle.putSerializable("endModel",endModel)
                // The flags go with the models so the caller can tell how each point was set.
                bundle.putInt("stat",stat)
                bundle.putInt("end",end)
                val intent= Intent()
                intent.putExtras(bundle)
                // Result code 1 is what the caller sees. The start model, the end model and both
                // flags are sent.
                setResult(1,intent)
                finish()

            }
        }
    }

    /**
     * bindLifeCycle ties the request to this activity. The success callback is empty here, so only
     * failures are reported, as a toast.
     */
    fun getSearchHistory() {
        viewModel?.run {
            searchHistory()
                .bindLifeCycle(this@OrderEstablishAddActivity)
                .subscribe({
                }, {
                    toastFailure(it)
                })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null data intent leaves every field untouched.
        data?.run {

            // The "bean" extra is cast to LocationModel before the request code is checked, so
            // this log runs for any request.
            abLog.e("选择的地址",Gson().toJson(getSerializableExtra("bean") as LocationModel))
            // Code 100 replaces the start and 101 the end, each setting its flag to 0 and showing
            // the title. Any other code only logs.
            if (requestCode==100) {
                stat = 0
                statModel = getSerializableExtra("bean") as LocationModel
                findViewById<TextView>(R.id.tv_startAdd).text = statModel.title
            }else if (requestCode==101){
                end=0
                endModel = getSerializableExtra("bean") as LocationModel
                findViewById<TextView>(R.id.tv_endAdd).text = endModel.title
            }
        }

    }
}
