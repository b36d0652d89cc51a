/*
 * Lets the user pick order style D or E and submit it. The radio group listener updates the local
 * style and moves the highlight drawable between the two buttons. The confirm button copies style
 * into StaticUtil, calls SelectStyleHttp.selectOrder and parses the JSON reply into a BaseModel.
 */
package com.dorrivik.trip.app.ui.mine.activity

import android.widget.RadioGroup
import android.widget.TextView

import com.google.gson.Gson
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.base.BaseModel
import com.dorrivik.trip.app.retrofitnet.http.SelectStyleHttp
import com.dorrivik.trip.app.ui.mine.viewmodel.OrderStyleViewModel
import com.dorrivik.trip.app.util.AbStrUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivityOrderStyleBinding

import io.reactivex.functions.Consumer

/**
 * 订单风格设置页
 */
class OrderStyleActivity : BaseActivity<ActivityOrderStyleBinding, OrderStyleViewModel>() {
    /**
     * Holds the local choice. It starts from StaticUtil.style, only the radio listener changes it,
     * and it is copied back to StaticUtil on submit.
     */
    var style = StaticUtil.style
    override fun getBaseViewModel(): OrderStyleViewModel {
        return OrderStyleViewModel()
    }

    override fun init() {
        initTitle("订单风格")
        viewModel?.apply {
            bind = binding
            // bind is assigned before init() is called, so that call runs with the binding set.
            init()
        }
        findViewById<RadioGroup>(R.id.radio).setOnCheckedChangeListener { radioGroup, i ->
            if (i == R.id.rb_d) {
                AbStrUtil.setDrawableRight(this, R.drawable.ic_rb_hl,findViewById(R.id.rb_d),0)
                AbStrUtil.setDrawableRight(this, -1,findViewById(R.id.rb_e),0)
                style = "D"
            } else {
                AbStrUtil.setDrawableRight(this, -1,findViewById(R.id.rb_d),0)
                AbStrUtil.setDrawableRight(this, R.drawable.ic_rb_hl,findViewById(R.id.rb_e),0)
                style = "E"
            }
        }
        // If no radio button was ever changed, the current style is stored and sent again.
        findViewById<TextView>(R.id.tv_enter).setOnClickListener {
            // StaticUtil.style changes before the request is made, and it stays changed whether
            // the request succeeds or fails.
            StaticUtil.style = style
            SelectStyleHttp.selectOrder(this).subscribe(Consumer {
                val model = Gson().fromJson(it, BaseModel::class.java)
                // A result of "0" shows toasts, stores style again and closes the page. Any other
                // result shows resultNote in a top snackbar and keeps the page open.
                if (model.result == "0") {
                    ToastUtil.showToast("修改成功")
                    StaticUtil.style = style
                    ToastUtil.showToast(StaticUtil.style)
                    finish()
                } else {
                    ToastUtil.showTopSnackBar(this, model.resultNote)
                }
            }, {
                // Request errors go to toastFailure, and the page stays open.
                toastFailure(it)
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_order_style
}
