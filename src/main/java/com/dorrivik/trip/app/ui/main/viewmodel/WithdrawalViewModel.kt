/*
 * Backs the withdrawal screen: init restricts the amount field, getDetails fetches the first page
 * of wallet details and uses its percentage to set the fee rate and the fee and maximum-amount
 * labels, and subWithDrawal posts wiithModel as JSON and, on success, shows a dialog whose
 * callback closes the screen. percentage and balance are shared state read when the details
 * response arrives.
 */
package com.dorrivik.trip.app.ui.main.viewmodel

import android.text.InputFilter

import com.google.gson.Gson
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.dialog.WithdrawalAfterDialog
import com.dorrivik.trip.app.ui.main.model.BalanceDetailsModel
import com.dorrivik.trip.app.ui.main.model.WithdrawalModel
import com.dorrivik.trip.app.util.BigDecimalUtil
import com.dorrivik.trip.app.util.CashierInputFilter
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.StringUtil
import com.dorrivik.trip.app.util.abLog
import com.dorrivik.trip.databinding.ActivityWithdrawalBinding

import io.reactivex.Single

class WithdrawalViewModel : BaseViewModel() {

    /**
     * Fee rate as a fraction; replaced by getDetails whenever the response carries a percentage.
     */
    var percentage = 0.02
    /**
     * Set by the caller; getDetails reads it when its response arrives, so a value still at 0.00
     * goes into the maximum amount.
     */
    var balance = 0.00
    lateinit var bind: ActivityWithdrawalBinding
    val wiithModel: WithdrawalModel by lazy { WithdrawalModel() }
    fun init() {
        // The array replaces any filters already on etMoney, leaving CashierInputFilter as the
        // only one.
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = CashierInputFilter()
        bind.etMoney.filters = filters
    }


    /**
     * The whole wiithModel is serialized as the request body, so its fields must be filled before
     * this call.
     */
    fun subWithDrawal(): Single<String> = retrofit.getData(Gson().toJson(wiithModel)).async().compose(
        SingleCompose.compose(object : SingleObserverInterface {
            override fun onSuccess(response: String) {
                WithdrawalAfterDialog.showInput(getBaseContext(), object :
                    WithdrawalAfterDialog.WithdrawalAfterCallBack {
                    override fun after() {
                        // The screen closes only when the dialog's after() callback runs, not when
                        // the response arrives.
                        getBaseContext().finish()
                    }

                })
            }
        }, getBaseContext())
    )


    fun getDetails(): Single<String> =
        retrofit.getData("{\"cmd\":\"walletDetailList\",\"uid\":\"${StaticUtil.uid}\",\"equipid\":\"${StaticUtil.equipid}\",\"nowPage\":\"1\",\"pageCount\":\"20\"}".apply {
            // apply logs the request and returns the same string, so the body sent is unchanged.
            abLog.e("钱包明细", this)
        }).async().compose(
            SingleCompose.compose(object : SingleObserverInterface {
                override fun onSuccess(response: String) {
                    val model = Gson().fromJson(response, BalanceDetailsModel::class.java)
                    if (!StringUtil.isEmpty(model.percentage)) {
                        percentage = (model.percentage.toDouble() * 0.01)
                        bind.tvCharge.text = "收取${model.percentage}%手续费"
                        bind.tvBalance.apply {
                            // Appends to the label's current text, so what it already shows is
                            // kept in front of the maximum amount.
                            text = text.toString() + "元,本次最大提现金额" + BigDecimalUtil.mul(balance, (BigDecimalUtil.sub(1.0,percentage))) + "元"
                        }
                    }

                }
            }, activity, false)
        )
}
