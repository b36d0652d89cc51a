/*
 * Marks the current order style on screen. When StaticUtil.style is exactly "D", the D option gets
 * the right-hand marker drawable, and any other value, empty included, marks E instead.
 */
package com.dorrivik.trip.app.ui.mine.viewmodel

import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.util.AbStrUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.databinding.ActivityOrderStyleBinding

class OrderStyleViewModel : BaseViewModel() {

    lateinit var bind: ActivityOrderStyleBinding


    fun init() {
        if (StaticUtil.style == "D") {
            AbStrUtil.setDrawableRight(activity!!, R.drawable.ic_rb_hl, bind.rbD, 0)
        } else {
            AbStrUtil.setDrawableRight(activity!!, R.drawable.ic_rb_hl, bind.rbE, 0)
        }
    }

}
