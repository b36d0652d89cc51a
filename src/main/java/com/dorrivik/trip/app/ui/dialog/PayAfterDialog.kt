/*
 * Shows one shared alert dialog with the pay-after layout, kept across calls in a static field.
 * showInput builds it and fills an optional tip on the first call, then on every call centres it
 * at 85% of screen width and 70% of height. diss dismisses it and clears the field, so the next
 * showInput builds a new dialog for the activity it is given.
 */
package com.dorrivik.trip.app.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import com.dorrivik.trip.R

object PayAfterDialog {

    private var dialog: AlertDialog? = null

    fun showInput(
        context: Activity,
        tip: String?
    ) {
        // Only the first build sets the tip, so a later call reuses the held dialog and ignores a
        // new tip until diss clears it.
        if (dialog == null) {
            dialog = AlertDialog.Builder(context, R.style.Dialog).create()
            dialog?.show()
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_payafter, null)

            val tv_tip = dialogView.findViewById<TextView>(R.id.tv_tip)

            dialog?.window?.setContentView(dialogView)
            dialog?.setCanceledOnTouchOutside(true)

            if (tip != null) {
                tv_tip.text = tip
            }
        } else {
            dialog?.show()
        }
        dialog?.window?.apply {
            setWindowAnimations(R.style.dialogAnim)
            setGravity(Gravity.CENTER)
            //设置 弹出框高度 和 宽度
            val windowManager = context.getWindowManager()
            val display = windowManager.defaultDisplay

            val lp = attributes
            lp.height = (display.height * 0.7).toInt() // 高度设置为屏幕的0.7
            lp.width = (display.width * 0.85).toInt() // 宽度设置为屏幕的0.85
            attributes = lp
        }
    }

    fun diss() {
        try {
            if (dialog != null && dialog!!.isShowing) {
                dialog?.dismiss()
            }
        } catch (e: Exception) {

        } finally {
            dialog = null
        }
    }

}
