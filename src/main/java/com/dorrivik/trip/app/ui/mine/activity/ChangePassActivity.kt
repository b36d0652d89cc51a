/*
 * Lets a signed-in user change their password after SMS verification. init links the view model to
 * the layout binding so the form fields fill viewModel.model, then sends both buttons to onClick.
 * The code button requires the typed phone to match StaticUtil.phone. It then starts the view
 * model's timer and sends an SMS whose callback stores the returned code in CODE. The confirm
 * button checks the typed code against CODE and the two new-password fields against each other
 * before calling changePass, and any failed check shows a snackbar and stops.
 */
package com.dorrivik.trip.app.ui.mine.activity

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.retrofitnet.http.SendMsmHttp
import com.dorrivik.trip.app.ui.mine.viewmodel.ChangePassViewModel
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivityChangePassBinding

class ChangePassActivity : BaseActivity<ActivityChangePassBinding, ChangePassViewModel>(),
    View.OnClickListener {

    /**
     * Holds the code delivered by the SmsCallBack of the latest send. The confirm step compares
     * the typed code with it exactly, so a second send replaces the value the user must enter.
     */
    private var CODE = ""

    override fun init() {
        initTitle("修改密码")

        var viewModel = getViewModel()
        if (viewModel != null) {
            // The click handlers read phone, code and the password fields from viewModel.model, so
            // the layout must be bound to this same model object.
            viewModel.bind = getBinding()
            getBinding().model = viewModel.model
        }

        findViewById<TextView>(R.id.tv_getCode).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_enter).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_getCode -> {
                var viewModel = getViewModel()
                if (viewModel != null) {
                    if (TextUtils.isEmpty(viewModel.model.phone)) {
                        ToastUtil.showTopSnackBar(this, "请输入登录手机号")
                        return
                    }
                    // Only the number the user is logged in with may receive a code; a different
                    // number stops here before the timer starts or any request is made.
                    if (StaticUtil.phone != viewModel.model.phone) {
                        ToastUtil.showTopSnackBar(this, "输入手机号与登录手机号不符")
                        return
                    }
                    // The timer starts before the request is subscribed, so it runs even when the
                    // send fails and toastFailure reports the error.
                    getViewModel()?.startTimer()
                    SendMsmHttp.sendSms(getViewModel()!!.model.phone, "3", this,
                        object : SendMsmHttp.SmsCallBack {
                            override fun sms(sms: String) {
                                CODE = sms
                            }
                        })
                        .bindLifeCycle(this)
                        .subscribe({
                        }, { toastFailure(it) })
                }
            }
            R.id.btn_enter -> {
                var viewModel = getViewModel()
                if (viewModel != null) {
                    if (TextUtils.isEmpty(viewModel.model.code)) {
                        ToastUtil.showTopSnackBar(this, "请输入短信验证码")
                        return
                    }
                    // The code is checked before the password fields, so a wrong code is reported
                    // even if the passwords are also missing or mismatched.
                    if (CODE != viewModel.model.code) {
                        ToastUtil.showTopSnackBar(this, "验证码错误")
                        return
                    }
                    if (TextUtils.isEmpty(viewModel.model.newpwd)) {
                        ToastUtil.showTopSnackBar(this, "请输入新密码")
                        return
                    }
                    if (TextUtils.isEmpty(viewModel.model.newpwd0)) {
                        ToastUtil.showTopSnackBar(this, "请确认新密码")
                        return
                    }
                    if (viewModel.model.newpwd0 != viewModel.model.newpwd) {
                        ToastUtil.showTopSnackBar(this, "新密码不一致")
                        return
                    }

                    // Reached only after all five checks pass. The success handler is empty, so
                    // this activity takes no action of its own once changePass completes.
                    viewModel.changePass().bindLifeCycle(this)
                        .subscribe({
                        }, { toastFailure(it) })
                }
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_change_pass
    }

    override fun getBaseViewModel(): ChangePassViewModel = ChangePassViewModel()
}
