package com.dorrivik.trip.app.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.dorrivik.trip.R
import com.dorrivik.trip.app.util.ToastUtil

/**
 *@描述：自定义购买次数 dialog弹窗，确定时把输入的次数交给 InputMoneyCallBack
 */
object InoutMoneyDialog {

    private var dialog: AlertDialog? = null

    fun showInput(context: Activity, inputMoneyCallBack: InputMoneyCallBack) {
        diss()
        dialog = AlertDialog.Builder(context, R.style.Dialog).create()
        dialog?.show()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_inout_money, null)
        val etCount = view.findViewById<EditText>(R.id.etCount)
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener { diss() }
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            val m = etCount.text.toString().trim()
            if (TextUtils.isEmpty(m)) {
                ToastUtil.showToast("请输入购买次数")
                return@setOnClickListener
            }
            inputMoneyCallBack.money(m)
            diss()
        }
        dialog?.window?.apply {
            setContentView(view)
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            setGravity(Gravity.CENTER)
            val lp = attributes
            lp.width = (context.windowManager.defaultDisplay.width * 0.85).toInt()
            attributes = lp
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
