/*
 * Handles the result of an XXPermissions request, and both outcomes first dismiss the activity's
 * permission dialog. A full grant sets up navigation, then the map, then a marker click handler. A
 * partial grant only shows a warning toast and stops. A denial stores the "Denied" flag in shared
 * preferences. A permanent denial also stores "NotAskAgain" and opens the app's permission
 * settings page.
 */
package com.dorrivik.trip.app.ui.main.activity

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.dorrivik.trip.app.customview.UserInfoDialog
import com.dorrivik.trip.app.util.SharePrefUtil
import com.dorrivik.trip.app.util.ToastUtil

class InitPermissionCallback(private val activity: MainActivity) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, all: Boolean) {
        activity.mPermissionDialogFra?.dismiss()
        if (!all) {
            ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予")
            return
        }

        activity.initNavi()
        activity.viewModel?.initMap()
        activity.viewModel!!.aMap.setOnMarkerClickListener { marker ->
            val name = marker.extraInfo.getString("name")
            val phone = marker.extraInfo.getString("phone")
            val assSwitch = marker.extraInfo.getString("assSwitch")
            // Only markers whose extras carry assSwitch "1" open the user info dialog, and
            // returning true consumes every marker click.
            if (assSwitch == "1") {
                UserInfoDialog(activity.viewModel!!.activity, name, phone).show()
            }
            true
        }
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        activity.mPermissionDialogFra?.dismiss()
        SharePrefUtil.saveBoolean(activity, "Denied", true)
        if (never) {
            SharePrefUtil.saveBoolean(activity, "NotAskAgain", true)
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            ToastUtil.showToast("权限授权被拒绝，请手动授权位置权限")
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            ToastUtil.showToast("位置权限获取失败")
        }
    }
}
