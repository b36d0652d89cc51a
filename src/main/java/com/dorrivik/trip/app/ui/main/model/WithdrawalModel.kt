/*
 * Carries a withdrawal form's bindable fields together with fixed request values.
 */
package com.dorrivik.trip.app.ui.main.model

import androidx.databinding.Bindable

import com.dorrivik.trip.app.base.BaseModel
import com.dorrivik.trip.app.util.StaticUtil

class WithdrawalModel : BaseModel() {
    @Bindable
    var name = ""
    @Bindable
    var account = ""
    @Bindable
    var money = ""
    var type = ""

    val cmd = "subWithDrawal"

    /**
     * This is read from StaticUtil once, when the object is built, so a later change there does
     * not reach this instance.
     */
    val uid = StaticUtil.uid
}
