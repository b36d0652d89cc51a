/*
 * Shows one shared alert dialog with the pay-after layout and no tip, sized to half the screen
 * width and 80% of its height. While the field holds a dialog, showInput only reshows the one
 * built with the first activity, until diss clears it.
 */
package com.dorrivik.trip.app.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import com.dorrivik.trip.R

object PayAfterLandDialog {

    private var dialog: AlertDialog? = null

    fun showInput(
        context: Activity
    ) {
        if (dialog == null) {
            dialog = AlertDialog.Builder(context, R.style.Dialog).create()
            dialog?.show()
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_payafter, null)
            dialog?.window?.setContentView(dialogView)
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
            // On a 1080 by 1920 display, this gives 1536 pixels high and 540 wide.
            lp.height = (display.height * 0.8).toInt() // 高度设置为屏幕的0.8
            lp.width = (display.width * 0.5).toInt() // 宽度设置为屏幕的0.5
            attributes = lp
        }
    }

    fun diss() {
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }
        // The field is cleared even when the dialog was not showing, so the next showInput
        // rebuilds it.
        dialog = null
    }

}
