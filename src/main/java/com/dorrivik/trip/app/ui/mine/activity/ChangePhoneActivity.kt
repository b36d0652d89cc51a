/*
 * Changes the account's phone number after SMS verification on the new number. init binds the view
 * model's model to the layout, so the click handlers read newphone and code from it. The code
 * button sends an SMS to the new number and keeps the code delivered through SmsCallBack in CODE.
 * The confirm button calls changePhone only when the typed code equals CODE.
 */
package com.dorrivik.trip.app.ui.mine.activity

import android.text.TextUtils
import android.widget.TextView

import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.retrofitnet.http.SendMsmHttp
import com.dorrivik.trip.app.ui.mine.viewmodel.ChangePhoneViewModel
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivityChangePhoneBinding

class ChangePhoneActivity : BaseActivity<ActivityChangePhoneBinding, ChangePhoneViewModel>() {

    /**
     * Holds the code from the latest send and is overwritten on each send. No check here compares
     * the new number with StaticUtil.phone.
     */
    var CODE = ""

    override fun init() {
        initTitle("修改手机号")

        var viewModel = getViewModel()
        if (viewModel != null) {
            viewModel.bind = getBinding()
            getBinding().model = viewModel.model
        }


        findViewById<TextView>(R.id.tv_getCode).setOnClickListener {
            if (TextUtils.isEmpty(getViewModel()!!.model.newphone)) {
                ToastUtil.showTopSnackBar(this, "请输入新手机号码")
                return@setOnClickListener
            }
            // The view model's timer starts before the send, so it runs even if the request fails.
            getViewModel()?.startTimer()
            SendMsmHttp.sendSms(getViewModel()!!.model.newphone, "4", this, object : SendMsmHttp.SmsCallBack {
                override fun sms(sms: String) {
                    CODE = sms
                }
            })
                .bindLifeCycle(this)
                .subscribe({
                }, { toastFailure(it) })
        }

        findViewById<TextView>(R.id.btn_enter).setOnClickListener {
            var viewModel = getViewModel()
            if (viewModel != null) {
                if (TextUtils.isEmpty(viewModel.model.code)) {
                    ToastUtil.showTopSnackBar(this, "请输入验证码")
                    return@setOnClickListener
                }
                // The entered code must match the code from the most recent send exactly. Any
                // mismatch stops here and changePhone is never called.
                if (CODE != viewModel.model.code) {
                    ToastUtil.showTopSnackBar(this, "验证码错误")
                    return@setOnClickListener
                }

                viewModel.changePhone().bindLifeCycle(this)
                    .subscribe({
                    }, { toastFailure(it) })
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_phone
    }

    override fun getBaseViewModel(): ChangePhoneViewModel = ChangePhoneViewModel()
}
