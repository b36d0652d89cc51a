package com.dorrivik.trip.app.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * ApplyPermissionAlbum throws on a null activity.
 */
object PermissionUtil {

    /** Storage (album) permission: true when granted, else asks for it with the request code. */
    fun ApplyPermissionAlbum(activity: Activity?, requestCode: Int): Boolean =
        check(activity!!, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)

    /** Phone call permission: true when granted, else asks for it with the request code. */
    fun TellPermissionAlbum(activity: Activity, requestCode: Int): Boolean =
        check(activity, arrayOf(Manifest.permission.CALL_PHONE), requestCode)

    private fun check(activity: Activity, permissions: Array<String>, requestCode: Int): Boolean {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            return true
        }
        // Only the missing permissions are asked for. The answer arrives later in
        // onRequestPermissionsResult with requestCode, so false means "asked", not "refused".
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
        return false
    }
}
