/*
 * Puts an unread count on the app's launcher icon through the channel each launcher listens to:
 * broadcasts for Xiaomi, vivo and Samsung, and a content provider call for Huawei. Each setter
 * names the app by its package and by the class of its launch activity, read from the launch
 * intent. getMobileType gives the maker string a caller can use to pick a setter. isForeground
 * tells whether the app's own process is in front.
 */
package com.dorrivik.trip.app.util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.dorrivik.trip.MyApplication

/**
 * The unread count on the launcher icon, the way each phone maker's launcher takes it.
 */
object BadgeUtils {

    /** The phone maker ("Xiaomi", "HUAWEI", "samsung", "vivo", "oppo", ...). */
    fun getMobileType(): String? = Build.MANUFACTURER

    /** Whether this app's process is in the foreground. */
    fun isForeground(): Boolean {
        val context = MyApplication.getContext()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // runningAppProcesses can be null, and that case counts as not in the foreground.
        val processes = am.runningAppProcesses ?: return false
        return processes.any {
            // Only the process named after the package counts, so any other process of the app is
            // ignored.
            it.processName == context.packageName &&
                    it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }

    /**
     * Null when the package has no launch intent. The setters then send a null class, which
     * Xiaomi's string form turns into "package/null".
     */
    private fun launcherClass(context: Context): String? =
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className

    fun setXiaoMiBadgeNum(context: Context, num: Int) {
        val intent = Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE")
        intent.putExtra("android.intent.extra.update_application_component_name",
            context.packageName + "/" + launcherClass(context))
        // A count of zero or less is sent as empty text rather than as a number.
        intent.putExtra("android.intent.extra.update_application_message_text", if (num > 0) num.toString() else "")
        context.sendBroadcast(intent)
    }

    fun setVivoBadgeNum(context: Context, num: Int) {
        val intent = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
        intent.putExtra("packageName", context.packageName)
        intent.putExtra("className", launcherClass(context))
        intent.putExtra("notificationNum", num)
        context.sendBroadcast(intent)
    }

    fun setSamsungBadge(context: Context, num: Int) {
        val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
        intent.putExtra("badge_count", num)
        intent.putExtra("badge_count_package_name", context.packageName)
        intent.putExtra("badge_count_class_name", launcherClass(context))
        context.sendBroadcast(intent)
    }

    fun setHuaWeiBadgeNum(context: Context, num: Int) {
        val extra = Bundle()
        extra.putString("package", context.packageName)
        extra.putString("class", launcherClass(context))
        extra.putInt("badgenumber", num)
        // The call throws when no such provider exists on the phone. The exception is only logged,
        // and the badge is left as it is.
        try {
            context.contentResolver.call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                "change_badge", null, extra)
        } catch (e: Exception) {
            abLog.e("BadgeUtils", e.toString())
        }
    }
}
