/*
 * Holds the phone-change form under command "updatePhone": uid read at creation, the new number
 * and a verification code.
 */
package com.dorrivik.trip.app.ui.mine.model

import androidx.databinding.Bindable

import com.dorrivik.trip.app.util.StaticUtil

class ChangePhoneModel {
    val cmd = "updatePhone"
    val uid = StaticUtil.uid


    @Bindable
    var newphone = "" //新手机号

    var code = "" //验证码
}
