/*
 * Handles permissions like InitPermissionCallback, with two differences. A full grant also creates
 * the SpeechUtility before initMap. A denial writes no shared-preference flags. A partial grant
 * only warns and stops, and a permanent denial opens the app's permission settings page.
 */
package com.dorrivik.trip.app.ui.main.activity

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.iflytek.cloud.SpeechUtility
import com.dorrivik.trip.app.customview.UserInfoDialog
import com.dorrivik.trip.app.util.ToastUtil

class OnClickPermissionCallback(private val activity: MainActivity) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        activity.mPermissionDialogFra?.dismiss()
        if (!all) {
            ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予")
            return
        }

        activity.initNavi()
        // Runs after initNavi and before initMap, and is given the application context rather than
        // the activity.
        SpeechUtility.createUtility(activity.applicationContext, "appid=YOUR_APP_ID")
        activity.viewModel?.initMap()
        activity.viewModel!!.aMap.setOnMarkerClickListener { marker ->
            val name = marker.extraInfo.getString("name")
            val phone = marker.extraInfo.getString("phone")
            val assSwitch = marker.extraInfo.getString("assSwitch")
            // Markers without assSwitch "1" still return true, so the click is consumed without
            // showing a dialog.
            if (assSwitch == "1") {
                UserInfoDialog(activity.viewModel!!.activity, name, phone).show()
            }
            true
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        activity.mPermissionDialogFra?.dismiss()
        if (never) {
            ToastUtil.showToast("权限授权被拒绝，请手动授权位置权限")
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            ToastUtil.showToast("位置权限获取失败")
        }
    }
}
