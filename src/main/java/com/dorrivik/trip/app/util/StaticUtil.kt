/*
 * Keeps process-wide mutable session and trip state in one singleton that any caller may read or
 * write: user identity, location, fee and waiting values, plus fixed paths and identifiers.
 * isSignIn gates actions on a non-empty uid. StartService and EndService move isNavigation to 1
 * and then to 2, starting TimeService or resetting the per-trip counters.
 */
package com.dorrivik.trip.app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.app.service.GaoDeLocationService
import com.dorrivik.trip.app.service.TimeService
import com.dorrivik.trip.app.ui.entrance.SignInActivity
import java.util.Random

/**
 * Description:全局静态变量
 */
object StaticUtil {
    /**
     * apk包路径名
     */
    val APKPath = Environment.getExternalStorageDirectory().path + "/Download/trip.apk"
    /**
     * apk包名
     */
    val apkName = "/Download/trip.apk"
    /**
     * 定时器时间
     */
    var countTime: Int = 0
    var ifQiangdan = "0"
    /**
     * 是否听单
     */
    var ifTindan = "0"

    @JvmField var uid = ""
    var equipid = ""
    var token = ""
    @JvmField var phone = ""
    var icon = ""
    var associate = ""
    var ruleId: String = ""
    var ruleName: String = ""
    var msastate = "0"//msa标识符驱动是否支持
    var updateFee = "0"
    var duanxinfee = "0"
    var walletbalance = "0"
    var assSwitch = "0"
    var collectioncode = ""
    var locationSwitch = "1"
    val serviceBroadcast = "ServiceBroadcast"
    var style = ""
    var ifTimeKm = "0"
    /**
     * 等待时间费用
     */
    var waitingCost = "0.00"
    val Beecloud_Appid = "YOUR_BEECLOUD_APP_ID"
    val Beecloud_AppSecret = "YOUR_BEECLOUD_APP_SECRET"
    var waitingTime: Int = 0

    var customeWaitingTime: Int = 0
    // 0：未开始行程 1：行程中 2：行程结束
    var isNavigation: Int = 0

    var userType = ""

    var accountBalance = ""

    val Weixin_Appid = "YOUR_WEIXIN_APP_ID"

    var lon: Double = 0.0
    var lat: Double = 0.0
    var city = ""
    var province = ""
    var address = ""

    var title = ""
    var content = ""

    var mCurrentPoi = ""
    var currentAddress = ""

    var overdueTime: Long = 0

    val shareUrl = "https://share.example/travel/h5/?invitation="

    var endCountService = 1

    var creatOrderTime = "0.00"
    /**
     * 保费
     */
    var premium = "1.0"

    /**
     * 检测登录，未登录时跳转登录页
     */
    fun isSignIn(context: Context): Boolean {
        // An empty uid counts as signed out, so the sign-in screen is opened and the caller
        // receives false and should stop its action.
        if (TextUtils.isEmpty(uid)) {
            MyApplication.openActivity(context, SignInActivity::class.java)
            return false
        }
        return true
    }

    fun StartService(activity: Activity) {
        isNavigation = 1
        activity.startService(Intent(activity, TimeService::class.java))
    }

    /**
     * The distance, both waiting times and the waiting cost all return to their zero values, and
     * ComputationCostUtil is reinitialised, so the next trip starts from nothing.
     */
    fun EndService() {
        isNavigation = 2
        endCountService = 3
        GaoDeLocationService.customKilometre = 0.0
        waitingTime = 0
        customeWaitingTime = 0
        waitingCost = "0.00"
        ComputationCostUtil.init()
    }

    fun setUid(uid: String) { this.uid = uid }

    fun setPhone(phone: String) { this.phone = phone }

    fun clearRule() {
        ruleId = ""
        ruleName = ""
    }

    fun CallPhone(activity: Activity, phone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still places
        // the call.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:" + phone)
        intent.data = data
        activity.startActivity(intent)
    }

    fun randomNum(): String {
        val s = StringBuilder()
        val random = Random()
        // The range 0..3 runs four times, and each digit is drawn from 0 to 9 on its own, so
        // leading zeros stay, e.g. "0427".
        for (i in 0..3) {
            s.append(random.nextInt(10))
        }
        return s.toString()
    }
}
