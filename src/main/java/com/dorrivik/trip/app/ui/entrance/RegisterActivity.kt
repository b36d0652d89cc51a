/*
 * Runs the registration screen: the view model's regiModel is bound into the layout, and clicks
 * are dispatched through a single onClick. The province and city are prefilled from StaticUtil,
 * falling back to SharedPreferences. Tapping get code starts the view model timer, requests an SMS
 * and stores the returned code in CODE. Submitting compares the typed code against CODE and then
 * checks the password, province, city and agreement box. It hashes the password into the model and
 * calls register, then sign only when the JSON result is "0". Get code must therefore succeed
 * before submitting can pass.
 */
package com.dorrivik.trip.app.ui.entrance

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View

import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.http.Url
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.retrofitnet.http.SendMsmHttp
import com.dorrivik.trip.app.ui.entrance.viewmodel.RegisterViewModel
import com.dorrivik.trip.app.util.Md5Util
import com.dorrivik.trip.app.util.SharePrefUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.StringUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivityRegisterBinding

import kotlinx.android.synthetic.main.activity_register.*

import org.json.JSONObject

/** 注册  */
class RegisterActivity : BaseActivity<ActivityRegisterBinding, RegisterViewModel>(),
    View.OnClickListener {

    /**
     * Holds the code delivered by the SMS callback and stays empty until then. An empty entry is
     * rejected before the comparison, so an empty CODE can never match.
     */
    private var CODE = ""

    override fun getLayoutId(): Int = R.layout.activity_register

    override fun getBaseViewModel(): RegisterViewModel {
        return RegisterViewModel()
    }

    override fun init() {
        initTitle("注册")
        // Binding the model here must happen before any click, because onClick reads regiModel
        // through non-null assertions.
        viewModel?.let {
            it.bind = binding
            binding!!.model = it.regiModel
        }
        tv_xieyi.setOnClickListener(this)
        tvZc.setOnClickListener(this)
        tv_province.setOnClickListener(this)
        tv_city.setOnClickListener(this)
        tv_getCode.setOnClickListener(this)
        iv_cha.setOnClickListener(this)
        btn_enter.setOnClickListener(this)

        // Both the label and the model field get the same value, so the city shown is the one
        // submitted; a missing preference yields "".
        if (StringUtil.isEmpty(StaticUtil.city)) {
            tv_city.text = SharePrefUtil.getString(this, "city", "")
            viewModel!!.regiModel!!.city = SharePrefUtil.getString(this, "city", "")
        } else {
            tv_city.text = StaticUtil.city
            viewModel!!.regiModel!!.city = StaticUtil.city
        }
        if (StringUtil.isEmpty(StaticUtil.province)) {
            tv_province.text = SharePrefUtil.getString(this, "province", "")
            viewModel!!.regiModel!!.province = SharePrefUtil.getString(this, "province", "")
        } else {
            tv_province.text = StaticUtil.province
            viewModel!!.regiModel!!.province = StaticUtil.province
        }
        val string = "请输入邀请码" +
                "<font color=\"#00A39E\">" + "（选填）" + "</font>"
        // Html.fromHtml turns the font tag into a colored span, so only the optional-field suffix
        // of the hint is shown in that color.
        et_invitation.hint = Html.fromHtml(string)
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.tv_province, R.id.tv_city -> {
                // Province and city both open the same address selection in the view model.
                viewModel?.selectAddress()
            }
            R.id.tv_getCode -> {
                if (TextUtils.isEmpty(viewModel!!.regiModel!!.phone)!!) {
                    ToastUtil.showTopSnackBar(this, "请输入手机号码")
                    return
                }
                // The countdown starts before the request, so it runs even if sending fails.
                viewModel?.startTimer()
                SendMsmHttp.sendSms(viewModel!!.regiModel!!.phone, "1",
                    this,
                    object : SendMsmHttp.SmsCallBack {
                        // The code is read from this callback rather than from the subscription,
                        // which is why the success handler below is empty.
                        override fun sms(sms: String) { // 请求发送验证码的接口 按照方法的回调接口  取到请求到的验证码
                            CODE = sms //验证码
                        }
                    }).bindLifeCycle(this)
                    .subscribe( {
                    }, {
                        toastFailure(it)
                    })

            }
            R.id.tvZc -> {
                val bundle = Bundle()
                bundle.putString("title", "隐私政策")
                bundle.putString("url", "${Url.IP}/travel/display/registerrules?id=2")
                MyApplication.openActivity(this@RegisterActivity, WebViewActivity::class.java, bundle)
            }
            R.id.iv_cha -> {
                et_name.setText("")
            }
            R.id.btn_enter -> {
                val model = viewModel?.regiModel
                if (model != null) {
                    if (TextUtils.isEmpty(model.code)) {
                        ToastUtil.showTopSnackBar(this, "请输入短信验证码")
                        return
                    }

                    // A code typed before any SMS arrives is compared with "" and rejected here.
                    if (CODE != model.code) {
                        ToastUtil.showTopSnackBar(this, "验证码错误")
                        return
                    }

                    // Trimming only applies to the emptiness check; the MD5 hash uses the raw
                    // text, so " abc " is hashed with its spaces.
                    var pwd = et_passWord.text.toString()

                    if (TextUtils.isEmpty(pwd.trim())) {
                        ToastUtil.showTopSnackBar(this, "请输入密码")
                        return
                    }
                    if (TextUtils.isEmpty(model.province)) {
                        ToastUtil.showTopSnackBar(this, "请选择省份")
                        return
                    }

                    if (TextUtils.isEmpty(model.city)) {
                        ToastUtil.showTopSnackBar(this, "请选择城市")
                        return
                    }

                    if (!check.isChecked) {
                        ToastUtil.showTopSnackBar(this, "请阅读并同意用户协议")
                        return
                    }
                    model.userpwd = Md5Util.md5Encode(et_passWord.text.toString())

                    // The response is parsed as JSON, and only a "result" of "0" leads to the sign
                    // request; any other value makes no further call here.
                    viewModel?.register()?.bindLifeCycle(this@RegisterActivity)
                        ?.subscribe({
                            if (JSONObject(it).getString("result") == "0") {
                                viewModel!!.sign().bindLifeCycle(this@RegisterActivity)
                                    .subscribe({
                                    }, {
                                        toastFailure(it)
                                    })
                            }
                        }, {
                            toastFailure(it)
                        })
                }
            }
            R.id.tv_xieyi -> {
                val bundle = Bundle()
                // Opens the web view with only flag 101, without the title and url extras used for
                // the privacy policy.
                bundle.putInt("flag", 101)
                MyApplication.openActivity(this@RegisterActivity, WebViewActivity::class.java, bundle)
            }
        }
    }
}
