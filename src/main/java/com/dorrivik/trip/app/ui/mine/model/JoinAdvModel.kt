/*
 * Holds the advertising-partner application under command "subAdvertisjoin": the uid read at
 * creation, a contact phone and a description.
 */
package com.dorrivik.trip.app.ui.mine.model

import androidx.databinding.Bindable

import com.dorrivik.trip.app.util.StaticUtil

class JoinAdvModel {
    val cmd = "subAdvertisjoin"
    val uid = StaticUtil.uid


    /**
     * 联系人电话
     */
    @Bindable
    var subphone = ""

    /**
     * 加盟说明
     */
    @Bindable
    var subcontent = ""
}
