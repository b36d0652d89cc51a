/*
 * Keeps at most one shared ProgressDialog, shown by either showProgressDialog overload and removed
 * by dismissDialog. dismissDialog also clears proDialog, so the next show builds a fresh dialog.
 * Both overloads let the back key cancel the dialog but ignore touches outside it.
 */
package com.dorrivik.trip.app.ui.dialog

import android.app.ProgressDialog
import android.content.Context

import com.dorrivik.trip.R

object  ProgressDialogUtil {
    var proDialog: ProgressDialog? = null
    
    fun dismissDialog() {
        if (null != proDialog) {
            proDialog!!.dismiss()
            proDialog = null
        }
    }

    fun showProgressDialog(context: Context, msg: String?) {
        if (null == proDialog) {
            proDialog = ProgressDialog(
                context,
                R.style.Dialog
            )
            // A null msg falls back to the default loading text. msg is read only while the dialog
            // is being built, so an existing dialog keeps its earlier text.
            if (null == msg) {
                proDialog = ProgressDialog.show(context, null, "加载中...")
            } else {
                proDialog = ProgressDialog.show(context, null, msg)
            }
            proDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            proDialog!!.setCancelable(true)
            proDialog!!.setCanceledOnTouchOutside(false)
            proDialog!!.show()
        }else{
            // An existing dialog is dismissed if it is showing and then shown again, rather than
            // rebuilt.
            if (proDialog!!.isShowing) {
                proDialog!!.dismiss()
            }
            proDialog!!.show()
        }
    }

    /**
     * Behaves like the overload above when msg is null, always using the default loading text.
     */
    fun showProgressDialog(context: Context) {
        if (null == proDialog) {
            proDialog = ProgressDialog(
                context,
                R.style.Dialog
            )
            proDialog = ProgressDialog.show(context, null, "加载中...")
            proDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            proDialog!!.setCancelable(true)
            proDialog!!.setCanceledOnTouchOutside(false)
            proDialog!!.show()
        }else{
            if (proDialog!!.isShowing) {
                proDialog!!.dismiss()
            }
            proDialog!!.show()
        }
    }
}
