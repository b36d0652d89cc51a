/*
 * Runs the withdrawal form. The intent's flag and balance set up the labels and the view model,
 * saved name and account are prefilled, and tv_enter checks the input before asking for the
 * payment password. Only after PayPswInputDialog reports success are name and account stored for
 * next time and subWithDrawal submitted, with failures shown through toastFailure.
 */
package com.dorrivik.trip.app.ui.main.activity

import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.dialog.PayPswInputDialog
import com.dorrivik.trip.app.ui.dialog.WithdrawalAfterDialog
import com.dorrivik.trip.app.ui.main.viewmodel.WithdrawalViewModel
import com.dorrivik.trip.app.util.BigDecimalUtil
import com.dorrivik.trip.app.util.SharePrefUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivityWithdrawalBinding

class WithdrawalActivity:BaseActivity<ActivityWithdrawalBinding,WithdrawalViewModel>() {
    var balance=0.0
    /**
     * Read from the intent's "flag" extra. A value of 1 switches the account labels to WeChat, any
     * other value keeps the layout's defaults, and the value is passed on as the model's type
     * string.
     */
    private var flag=-1
    override fun getBaseViewModel(): WithdrawalViewModel {
      return WithdrawalViewModel()
    }

    override fun init() {
        initTitle("申请提现");
        flag=intent.getIntExtra("flag",-1)
        balance=intent.getDoubleExtra("balance",0.0)
        findViewById<TextView>(R.id.tv_balance).text = "账户余额："+balance
        if (flag==1){
            findViewById<TextView>(R.id.tv_type).text="微信"
            findViewById<EditText>(R.id.et_account).hint="请输入微信账号"
            findViewById<TextView>(R.id.tv_account).text="微信账号"
        }
        viewModel?.run {
            bind = binding
            balance = this@WithdrawalActivity.balance
            binding.model=wiithModel
            // Name and account come back from what the last successful password entry saved, so a
            // repeat withdrawal starts prefilled; both default to empty.
            wiithModel.name=SharePrefUtil.getString(this@WithdrawalActivity,"withdrawal_name","")
            wiithModel.account=SharePrefUtil.getString(this@WithdrawalActivity,"withdrawal_account","")
            wiithModel.type=flag.toString()
            init()
            // The success handler is empty, so only errors are handled here, as a toast, and the
            // subscription is tied to this activity's lifecycle.
            getDetails().bindLifeCycle(this@WithdrawalActivity).subscribe({}, {
                this@WithdrawalActivity.toastFailure(
                    it
                )
            })
        }
        findViewById<TextView>(R.id.tv_enter).setOnClickListener{
            viewModel?.let {
                if (TextUtils.isEmpty(it.wiithModel.name)){
                    ToastUtil.showTopSnackBar(this, "请输入提现姓名")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(it.wiithModel.account)){
                    ToastUtil.showTopSnackBar(this, "请输入提现账户")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(it.wiithModel.money)){
                    ToastUtil.showTopSnackBar(this, "请输入提现金额")
                    return@setOnClickListener
                }
                if ((it.wiithModel.money.toDoubleOrNull()?:0.0)<=0){
                    ToastUtil.showTopSnackBar(this, "提现金额错误")
                    return@setOnClickListener
                }
                if (it.wiithModel.money.toDouble()<10){
                    ToastUtil.showTopSnackBar(this, "提现金额不能低于10元")
                    return@setOnClickListener
                }
                // The cap withholds percentage as a fraction of the balance. With balance 100.0
                // and percentage 0.1, the most allowed is 100.0 × 0.9 = 90.0, so an amount of 95
                // is rejected.
                if (it.wiithModel.money.toDouble()>BigDecimalUtil.mul(balance,BigDecimalUtil.sub(1.0,it.percentage))){
                    ToastUtil.showTopSnackBar(this, "提现金额大于可提现金额")
                    return@setOnClickListener
                }
                // Only checks that a pay password is stored locally; entering it is left to
                // PayPswInputDialog.
                if (TextUtils.isEmpty(SharePrefUtil.getString(this,"PayPassword",""))){
                    ToastUtil.showTopSnackBar(this, "请设置支付密码")
                    return@setOnClickListener
                }
                var dialog= PayPswInputDialog(this@WithdrawalActivity,"提现金额",it.wiithModel.money,object :PayPswInputDialog.OnSuccessListener{
                    override fun onSuccesss() {
                        SharePrefUtil.saveString(this@WithdrawalActivity,"withdrawal_name",it.wiithModel.name)
                        SharePrefUtil.saveString(this@WithdrawalActivity,"withdrawal_account",it.wiithModel.account)
                        it.subWithDrawal().bindLifeCycle(this@WithdrawalActivity).subscribe({}, {
                            this@WithdrawalActivity.toastFailure(
                                it
                            )
                        })
                    }
                })
                dialog.show()

            }
        }
    }
    override fun getLayoutId() = R.layout.activity_withdrawal
    override fun onDestroy() {
        super.onDestroy()
        WithdrawalAfterDialog.diss()
    }
}
