/*
 * Displays a QR code bitmap for payUrl in a centered dialog. Every showInput builds a new dialog
 * and stores it in dialog, replacing any earlier reference. diss() dismisses whichever dialog is
 * held and then clears the reference.
 */
package com.dorrivik.trip.app.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.dorrivik.trip.R
import com.dorrivik.trip.app.util.QRCode

object QRCodeDialog {

    var dialog: AlertDialog? = null

    private lateinit var iv_qr: ImageView

    fun showInput(
        context: Activity,
        payUrl: String,
        isLand: Boolean = false
    ) {
        dialog = AlertDialog.Builder(context, R.style.Dialog).create()
        dialog?.show()
        val v = LayoutInflater.from(context)
            .inflate(R.layout.dialog_qr_code, null)
        // iv_qr is looked up again on every call because the layout is inflated anew each time.
        iv_qr = v.findViewById<View>(R.id.iv_qr) as ImageView

        dialog!!.window.setContentView(v)
        dialog?.show()
        iv_qr.setImageBitmap(QRCode.createQRCode(payUrl))

        val window = dialog!!.window
        window!!.setWindowAnimations(R.style.dialogAnim) // 添加动画
        window.setGravity(Gravity.CENTER)  // 此处可以设置dialog显示的位置
        val d = context.windowManager.defaultDisplay // 获取屏幕宽、高
        val p = window.attributes // 获取对话框当前的参值
        // isLand swaps which display side drives each size. On a 1080 by 1920 display, false gives
        // a height of 1344 and a width of 918, while true gives a height of 432 and a width of
        // 1632.
        if (!isLand) {
            p.height = (d.height * 0.7).toInt()
            p.width = (d.width * 0.85).toInt()
        } else {
            p.height = (d.width * 0.4).toInt()
            p.width = (d.height * 0.85).toInt()
        }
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
