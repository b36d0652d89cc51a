/*
 * Asks the user whether to open this app's system settings page. Confirming starts the
 * application-details screen for the app's own package, and cancelling only closes the alert. The
 * title is the only text the caller supplies.
 */
package com.dorrivik.trip.app.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object  PermissionsDialog {
    fun  dialog(context: Context, title:String){
        val alertBuilder = AlertDialog.Builder(context)
        alertBuilder.setTitle(title)
        alertBuilder.setMessage("是否开启？")
        alertBuilder.setPositiveButton("确定"
        ) { dialog, which ->
            val packageURI = Uri.parse("package:" + context.packageName)
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                packageURI
            )
            context.startActivity(intent)
        }
        alertBuilder.setNegativeButton("取消"
        ) { dialog, which -> }
        alertBuilder.show()

    }
}
