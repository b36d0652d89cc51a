/*
 * Acts as the entry screen that holds back all third-party SDK setup until the user accepts an
 * agreement, then moves on to MainActivity. initView reads the stored "isAgree" flag. If it is
 * set, initThird and goOn run at once; otherwise AgreementDialog is shown. Accepting either
 * AgreementDialog or the follow-up AgreementDialog2 stores the flag and runs the same
 * initThird-then-goOn pair, so the SDKs always start before the screen is left. Declining the
 * first dialog only reveals skipView, whose click opens AgreementDialog2, and declining that one
 * ends the process.
 */
package com.dorrivik.trip.app.ui.main.activity

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import com.baidu.location.LocationClient
import com.baidu.mapapi.SDKInitializer
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.customview.AgreementDialog
import com.dorrivik.trip.app.customview.AgreementDialog2
import com.dorrivik.trip.app.service.GaoDeLocationService
import com.dorrivik.trip.app.ui.entrance.SignInActivity
import com.dorrivik.trip.app.util.SharePrefUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.StatusBarUtils
import com.dorrivik.trip.databinding.ActivityWelcomeBinding
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class WelcomeAct:BaseActivity<ActivityWelcomeBinding, BaseViewModel>(){
    companion object {
        const val count=1L
    }
    /**
     * Holds the countdown subscription so onPause can dispose it; it stays null until a countdown
     * subscribes.
     */
    private var mDisposable: Disposable? = null

    override fun getBaseViewModel(): BaseViewModel {
     return BaseViewModel()
    }

    override fun init() {
        // A false isTaskRoot means other activities of the app already sit below this one in the
        // task, so the welcome flow is closed instead of being run a second time.
        if (!isTaskRoot) {
            finish()
            return
        }
        StatusBarUtils.setNavigationBarColor(this, Color.WHITE);
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    private fun initView(){
        ImmersionBar.with(this).statusBarView(R.id.statusBarView).statusBarDarkFont(true)
            .transparentBar().keyboardEnable(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
        // Defaults to false, so a fresh install or cleared storage always shows the agreement
        // dialog.
        val isAgree = SharePrefUtil.getBoolean(this, "isAgree", false)
        val dialog = AgreementDialog(this,object :AgreementDialog.onRightClickListener{
            override fun onRightClickListener() {
                SharePrefUtil.saveBoolean(this@WelcomeAct, "isAgree", true)
                initThird()
                goOn()
            }

            override fun onLeftClickListener() {
                // Declining does not exit here; it only makes skipView visible so the user can
                // reopen the terms through AgreementDialog2.
                findViewById<TextView>(R.id.skipView).visibility=View.VISIBLE
            }
        })
        if (!isAgree) {
            dialog.show()
        } else {
            initThird()
            goOn()
        }
        // Each tap builds a new AgreementDialog2. Its accept path mirrors the first dialog, and
        // its decline path calls System.exit(0), which ends the whole process rather than just
        // finishing this activity.
        binding.skipView.setOnClickListener {
            val dialog2=AgreementDialog2(this, object :AgreementDialog2.onRightClickListener{
                override fun onRightClickListener() {
                    SharePrefUtil.saveBoolean(this@WelcomeAct, "isAgree", true)
                    initThird()
                    goOn()
                }

                override fun onLeftClickListener() {
                    System.exit(0)
                }
            })
            dialog2.show()

        }
    }
    /**
     * Starts the push, analytics, share, map and crash-reporting SDKs. It is reached only after
     * the agreement is accepted now or was accepted before, and it runs again on every such
     * launch. The push registration ID is logged and copied into StaticUtil.token.
     */
    fun initThird(){

        JPushInterface.init(this);
        Log.e("token",JPushInterface.getRegistrationID(this))
        StaticUtil.token=JPushInterface.getRegistrationID(this)
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(
            this,
            "YOUR_UMENG_APP_KEY",
            "Umeng",
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        );

        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        Logger.addLogAdapter(AndroidLogAdapter());
        // Both privacy-consent flags are set before SDKInitializer.initialize, so the location and
        // map SDKs start with consent already recorded.
        LocationClient.setAgreePrivacy(true)
        SDKInitializer.setAgreePrivacy(applicationContext, true)
        SDKInitializer.initialize(applicationContext)

        CrashReport.initCrashReport(applicationContext)
    }
    fun startAlarm() {
        var manager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        var pending = PendingIntent.getService(this, 0, Intent(this, GaoDeLocationService::class.java), 0);
        manager.cancel(pending)
        manager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis(),
            60 * 1000 * 10,
            pending
        )
    }

    private fun getSdcardDir(): String {
        if (Build.VERSION.SDK_INT>=29) {//29
            val file =getExternalFilesDir(null);
            if (file!=null && file.exists()){
                return file.path
            }
         return filesDir.path
        }else{
            return Environment.getExternalStorageDirectory().absolutePath;
        }
    }
    /**
     * 倒计时
     *
     * @param count 倒计时数量
     */
    private fun doCountTimer(count: Long) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(1 + count)
            .map { aLong -> count - aLong }
            .subscribeOn(Schedulers.computation())
            .doOnSubscribe { disposable ->
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }

                override fun onNext(t: Long) {
                    binding.skipView.text= "${t}" + ("跳过")
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                    goOn()
                }
            })
    }
    /**
     * 跳过时分支逻辑
     */
    fun goOn() {
        goToMain()
    }
    /**
     * 跳转到登录页
     */
    private fun goToLogin() {
        MyApplication.openActivity(this, SignInActivity::class.java)
        finish()
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
    }

    /**
     * 跳转到主页
     */
    private fun goToMain() {
        MyApplication.openActivity(this, MainActivity::class.java)
        // finish removes the welcome screen from the back stack, and the overridePendingTransition
        // call right after it replaces the default animation with the fade pair.
        finish()
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
    }
    /**
     * 清理/取消倒计时
     */
    override fun onPause() {
        super.onPause()
        // Disposing stops a running countdown, so its onComplete, which would call goOn, cannot
        // fire while the screen is paused.
        if (mDisposable != null) {
            if (!mDisposable!!.isDisposed) {
                mDisposable!!.dispose()
            }
        }
    }
    override fun getLayoutId(): Int {
      return R.layout.activity_welcome
    }

}
