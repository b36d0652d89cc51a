/*
 * Shows the dialog_qr_code layout in one reused centered dialog sized from the display. The first
 * showInput inflates the layout and looks up iv_qr. Later calls only show it again and resize it,
 * until diss() dismisses and clears dialog so the next call rebuilds it.
 */
package com.dorrivik.trip.app.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView

import com.dorrivik.trip.R

object QRCodeLandDialog {

    var dialog: AlertDialog? = null

    private lateinit var iv_qr: ImageView

    fun showInput(
        context: Activity
    ) {
        if (dialog == null) {
            dialog = AlertDialog.Builder(context, R.style.Dialog).create()
            dialog?.show()
            val v = LayoutInflater.from(context)
                .inflate(R.layout.dialog_qr_code, null)
            iv_qr = v.findViewById(R.id.iv_qr)

            dialog!!.window.setContentView(v)
        } else {
            dialog?.show()
        }

        val window = dialog!!.window
        window!!.setWindowAnimations(R.style.dialogAnim) // 添加动画
        window.setGravity(Gravity.CENTER)  // 此处可以设置dialog显示的位置
        val d = context.windowManager.defaultDisplay // 获取屏幕宽、高
        val p = window.attributes // 获取对话框当前的参值
        // With a 1080 by 1920 display this yields a height of 1536 and a width of 540.
        p.height = (d.height * 0.8).toInt()
        p.width = (d.width * 0.5).toInt()
        window.attributes = p 
    }


    fun diss() {
        if (null != dialog) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            dialog = null
        }
    }
}
