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
 *@描述：修改昵称 dialog弹窗
 */
object EditDialog {

    private var dialog: AlertDialog? = null

    fun show(context: Activity, editCallBack: EditCallBack) {
        diss()
        dialog = AlertDialog.Builder(context, R.style.Dialog).create()
        dialog?.show()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_edit, null)
        val etName = view.findViewById<EditText>(R.id.etName)
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener { diss() }
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            val name = etName.text.toString().trim()
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast("请输入昵称")
                return@setOnClickListener
            }
            editCallBack.edit(name)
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

    interface EditCallBack {
        fun edit(name: String)
    }
}
