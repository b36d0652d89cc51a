/*
 * Drives a phone-number sign-in screen that switches between SMS-code and password modes, checks
 * the form and hands the request to SignInViewModel.sign(). init() wires the data-binding model
 * and every clickable view to the single onClick dispatcher. It also registers with EventBus so
 * that a posted "login" string closes the screen, and onDestroy removes that registration. The
 * view model's loginType decides which inputs are shown and which cmd and credential fields are
 * filled before sign() runs. Network calls are tied to the activity lifecycle through
 * bindLifeCycle, and their errors go to toastFailure.
 */
package com.dorrivik.trip.app.ui.entrance

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import cn.jpush.android.api.JPushInterface
import com.baidu.location.LocationClient
import com.baidu.mapapi.SDKInitializer
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.http.Url
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.retrofitnet.http.SendMsmHttp
import com.dorrivik.trip.app.ui.entrance.viewmodel.SignInViewModel
import com.dorrivik.trip.app.util.Md5Util
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivitySigninBinding
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import kotlinx.android.synthetic.main.activity_signin.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SignInActivity : BaseActivity<ActivitySigninBinding, SignInViewModel>(), View.OnClickListener {

    override fun getBaseViewModel(): SignInViewModel? {
        return SignInViewModel()
    }

    override fun getLayoutId(): Int = R.layout.activity_signin

    /**
     * Holds the string handed to the SMS callback in the tv_getCode branch; it starts empty and is
     * overwritten whenever that callback fires.
     */
    private var CODE = ""


    override fun init() {
        // Registration must happen before any "login" post for onGetMessage to receive it, and it
        // is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this)
        initTitle("登录")
        // The view model gets the binding, and the layout's model becomes signModel, the object
        // the onClick branches read the phone and code from.
        viewModel?.bind = binding
        viewModel?.let { binding.model = it.signModel }
        //清空登录信息
        StaticUtil.uid = ""
        StaticUtil.phone = ""
        btn_enter.setOnClickListener(this)
        tv_getCode.setOnClickListener(this)
        iv_cha.setOnClickListener(this)
        llRegister.setOnClickListener(this)
        tv_changeType.setOnClickListener(this)
        tvZc.setOnClickListener(this)
        tv_xieyi.setOnClickListener(this)
    }

    /**
     * 初始化第三方
     */
    fun initThird() {
        //极光推送
        JPushInterface.init(this)
        // StaticUtil.token keeps the push registration ID read right after init, so it holds
        // whatever ID the push SDK reports at that moment.
        Log.e("token", JPushInterface.getRegistrationID(this))
        StaticUtil.token = JPushInterface.getRegistrationID(this)
        UMConfigure.setLogEnabled(true)
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
        Logger.addLogAdapter(AndroidLogAdapter())
        // Both privacy-consent calls come before SDKInitializer.initialize, so the map and
        // location SDKs see consent as given when they start.
        LocationClient.setAgreePrivacy(true)
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true)
        SDKInitializer.initialize(getApplicationContext())
        com.tencent.bugly.crashreport.CrashReport.initCrashReport(applicationContext);
    }

    private fun initTBS() {

    }

    /**
     * Runs on the main thread for any String posted on the default EventBus; only the exact value
     * "login" finishes this screen, and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: String) {
        if (message == "login") {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A single dispatcher handles every view registered in init; a null view or an unknown id
     * falls through to the empty else branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llRegister -> {//注册
                MyApplication.openActivity(this, RegisterActivity::class.java)
            }
            R.id.iv_cha -> {
                // Clears both the EditText and signModel.phone, so the visible field and the value
                // checked by the code and sign-in branches stay in step.
                et_name.setText("")
                viewModel!!.signModel.phone = ""
            }
            R.id.tvZc -> {//隐私政策
                var bundle = Bundle()
                bundle.putString("title", "隐私政策")
                // The address is built from Url.IP, and no flag extra is set, so WebViewActivity's
                // flag defaults to -1 and it loads this page directly.
                bundle.putString("url", Url.IP + "/travel/display/registerrules?id=2")
                MyApplication.openActivity(this, WebViewActivity::class.java, bundle)
            }
            R.id.tv_xieyi -> {
                var bundle = Bundle()
                // Sends flag 101 and no url, so WebViewActivity takes its else branch and fetches
                // its content through getAbout() instead of loading a page.
                bundle.putInt("flag", 101)
                MyApplication.openActivity(this, WebViewActivity::class.java, bundle)
            }
            R.id.tv_getCode -> {
                // An empty phone is refused before the countdown starts, so the timer only starts
                // when a send is attempted.
                if (TextUtils.isEmpty(viewModel!!.signModel.phone)) {
                    ToastUtil.showTopSnackBar(this, "请输入手机号码")
                    return
                }
                // The countdown starts before the SMS request is subscribed, not after it
                // succeeds.
                viewModel?.startTimer()
                bindLifeCycle(
                    SendMsmHttp.sendSms(viewModel!!.signModel.phone, "2", this, object : SendMsmHttp.SmsCallBack {
                        override fun sms(sms: String) {
                            CODE = sms
                        }
                    }),
                    this
                ).subscribe(
                    {
                    },
                    { t -> toastFailure(t) })
            }
            R.id.tv_changeType -> {
                // Toggles loginType between 1, the SMS-code mode, and 0, the password mode; any
                // value other than 1 becomes 1 on the first tap.
                if (viewModel?.loginType == 1) {
                    viewModel?.loginType = 0
                } else {
                    viewModel?.loginType = 1
                }
                // Mode 1 shows the code field and send button and hides the password field; the
                // button text names the mode that the next tap switches to.
                if (viewModel?.loginType == 1) {
                    til_pass.visibility = View.VISIBLE
                    tv_getCode.visibility = View.VISIBLE
                    til_passWord.visibility = View.GONE
                    tv_changeType.text = "密码登录"
                } else {
                    til_pass.visibility = View.GONE
                    tv_getCode.visibility = View.GONE
                    til_passWord.visibility = View.VISIBLE
                    tv_changeType.text = "验证码登录"
                }
            }
            R.id.btn_enter -> {
                viewModel?.let {
                    // Checks run in order: phone, then the current mode's credential, then the
                    // agreement checkbox; the first failure shows a snackbar and returns without
                    // calling sign().
                    if (TextUtils.isEmpty(it.signModel.phone)) {
                        ToastUtil.showTopSnackBar(this, "请输入手机号码")
                        return
                    } else {
                        if (it.loginType == 1) {
                            // cmd is set before the code check, so even a rejected attempt leaves
                            // signModel.cmd as userLogin.
                            it.signModel.cmd = "userLogin"
                            if (TextUtils.isEmpty(it.signModel.code)) {
                                ToastUtil.showTopSnackBar(this, "请输入短信验证码")
                                til_pass.isErrorEnabled = true
                                return
                            }
                        } else {
                            if (TextUtils.isEmpty(et_passWord.text)) {
                                ToastUtil.showTopSnackBar(this, "请输入密码")
                                til_passWord.isErrorEnabled = true
                                return
                            }
                            it.signModel.cmd = "loginByPassword";
                            // The password comes from et_passWord rather than signModel, and only
                            // its MD5 hash is stored; for example, typing abc sets userpwd to
                            // md5Encode("abc").
                            it.signModel.userpwd = Md5Util.md5Encode(et_passWord.text.toString())
                        }

                        // The agreement check comes last, after cmd and userpwd have already been
                        // written to signModel.
                        if (!check.isChecked) {
                            ToastUtil.showTopSnackBar(this, "请阅读并同意用户协议和隐私政策")
                            return
                        }

                        // sign() is bound to the activity lifecycle; success needs no handling
                        // here, and errors are shown by toastFailure.
                        bindLifeCycle(it.sign(), this).subscribe({
                        }, { t -> toastFailure(t) })
                    }
                }

            }
            else -> {
            }
        }
    }
}
