/*
 * Asks for a new nickname in a centred dialog and passes the trimmed, non-empty entry to
 * EditCallBack.edit. showInputDialog builds the dialog and is shared with InoutMoneyDialog. The
 * object keeps at most one dialog: show first dismisses any open one, and diss, which both buttons
 * use to close, dismisses the dialog and forgets it.
 */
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
        dialog = showInputDialog(context, R.layout.dialog_edit, R.id.etName, "请输入昵称", ::diss) { editCallBack.edit(it) }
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

/**
 * Shows a centred input dialog (its layout has the EditText editId, tvCancel and tvConfirm): a non-empty entry goes
 * to onValue and then close runs; an empty one shows emptyHint.
 */
internal fun showInputDialog(context: Activity, layout: Int, editId: Int, emptyHint: String,
                             close: () -> Unit, onValue: (String) -> Unit): AlertDialog {
    val dialog = AlertDialog.Builder(context, R.style.Dialog).create()
    // The content view is set only after show(), because an AlertDialog lays out its own content
    // when it is first shown and would replace a view set earlier.
    dialog.show()
    val view = LayoutInflater.from(context).inflate(layout, null)
    val edit = view.findViewById<EditText>(editId)
    view.findViewById<TextView>(R.id.tvCancel).setOnClickListener { close() }
    view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
        // Input is trimmed, so input that is only spaces counts as empty. In that case the hint
        // appears and the dialog stays open.
        val value = edit.text.toString().trim()
        if (TextUtils.isEmpty(value)) {
            ToastUtil.showToast(emptyHint)
            return@setOnClickListener
        }
        onValue(value)
        close()
    }
    dialog.window?.apply {
        setContentView(view)
        // Clearing this flag lets the soft keyboard come up for the EditText.
        clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        setGravity(Gravity.CENTER)
        val lp = attributes
        // The width is 85% of the display, for example 918 px on a screen 1080 px wide.
        lp.width = (context.windowManager.defaultDisplay.width * 0.85).toInt()
        attributes = lp
    }
    return dialog
}
