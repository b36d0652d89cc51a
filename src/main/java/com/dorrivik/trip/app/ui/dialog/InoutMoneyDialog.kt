/*
 * Asks for a purchase count through the shared showInputDialog and hands the trimmed text to
 * InputMoneyCallBack.money. No numeric check is made here. As in EditDialog, only one dialog is
 * kept, and showInput dismisses an open one first.
 */
package com.dorrivik.trip.app.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import com.dorrivik.trip.R

/**
 *@描述：自定义购买次数 dialog弹窗，确定时把输入的次数交给 InputMoneyCallBack
 */
object InoutMoneyDialog {

    private var dialog: AlertDialog? = null

    fun showInput(context: Activity, inputMoneyCallBack: InputMoneyCallBack) {
        diss()
        dialog = showInputDialog(context, R.layout.dialog_inout_money, R.id.etCount, "请输入购买次数", ::diss) {
            inputMoneyCallBack.money(it)
        }
    }

    fun diss() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            dialog = null
        }
    }

    interface InputMoneyCallBack {
        fun money(m: String)
    }
}
