/*
 * Holds the password-change form under command "updatePassword": uid read at creation, the new
 * password entered twice, phone and verification code.
 */
package com.dorrivik.trip.app.ui.mine.model

import androidx.databinding.Bindable

import com.dorrivik.trip.app.util.StaticUtil

class ChangePassModel {
    val cmd = "updatePassword"
    val uid = StaticUtil.uid


    @Bindable
    var newpwd = "" //新密码

    @Bindable
    var newpwd0 = "" //重复新密码

    @Bindable
    var phone = "" //手机号


    var code = "" //验证码
}
