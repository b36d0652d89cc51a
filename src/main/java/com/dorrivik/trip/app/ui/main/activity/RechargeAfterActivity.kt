/*
 * Shows the screen after a payment, titled by the "type" extra. A value of 1 means a purchase and
 * also changes the link text. Any other value, including a missing extra (default 0), means a
 * recharge. Tapping the link just closes the screen.
 */
package com.dorrivik.trip.app.ui.main.activity

import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.databinding.ActivityRechargeAfterBinding

import kotlinx.android.synthetic.main.activity_recharge_after.*

/**
 * 充值后同意界面
 */
//1购买成功，其它为充值成功
class RechargeAfterActivity : BaseActivity<ActivityRechargeAfterBinding, BaseViewModel>() {
    var type=0
    override fun getBaseViewModel() = BaseViewModel()

    override fun init() {
        type=intent.getIntExtra("type",0)
        if(type==1){
            initTitle("购买成功")
            tv_seebalabce.text="点击前往查看"
        }else{
            initTitle("充值成功")
        }

        tv_seebalabce.setOnClickListener{
            finish()
        }
        
    }

    override fun getLayoutId() = R.layout.activity_recharge_after

}
