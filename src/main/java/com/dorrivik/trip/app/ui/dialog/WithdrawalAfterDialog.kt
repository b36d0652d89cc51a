/*
 * Shows a single shared post-withdrawal notice dialog and runs a caller callback when its confirm
 * view is tapped. The singleton keeps one AlertDialog across calls: the first showInput creates
 * it, inflates the layout and finds the confirm view, and later calls only show it again. Every
 * call rebinds the click handler to the latest callback and reapplies the window style. diss
 * dismisses the dialog and drops it, so the next showInput builds a new one for the Activity
 * passed then.
 */
package com.dorrivik.trip.app.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.dorrivik.trip.R

/**
 *@描述：提现后提示 dialog弹窗
 */
object WithdrawalAfterDialog {

    /**
     * Null until the first showInput and again after diss; non-null means tv_enter has already
     * been bound.
     */
    private var dialog: AlertDialog? = null

    private lateinit var tv_enter: TextView

    fun showInput(context: Activity, inputMoneyCallBack: WithdrawalAfterCallBack) {
        if (dialog == null) {
            dialog = AlertDialog.Builder(context, R.style.Dialog).create()
            // The dialog is shown before setContentView so the custom layout replaces the content
            // the AlertDialog installs on its first show.
            dialog?.show()

            val view =
                LayoutInflater.from(context).inflate(R.layout.dialog_withdrawal_after, null)
            tv_enter = view.findViewById(R.id.tv_enter)
            dialog!!.window?.setContentView(view)
        } else {
            dialog!!.show()
        }

        // The listener is reassigned on every call, so a tap always reports to the most recent
        // callback, and it runs before the dismiss.
        tv_enter.setOnClickListener {
            inputMoneyCallBack.after()
            dialog!!.dismiss()
        }

        val window: Window? = dialog!!.window
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window.setWindowAnimations(R.style.dialogAnim)
        window.setGravity(Gravity.CENTER)
        val display: Display = context.windowManager.defaultDisplay
        val p: WindowManager.LayoutParams = window.attributes
        // For example, a display 1080 pixels wide gives a dialog width of (1080 * 0.85).toInt() =
        // 918.
        p.width = (display.width * 0.85).toInt() //宽度为屏幕的0.85
        window.attributes = p
    }

    fun diss() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            // Clearing the reference makes the next showInput rebuild the dialog and inflate the
            // layout again.
            dialog = null
        }
    }

    interface WithdrawalAfterCallBack {
        fun after()
    }
}
