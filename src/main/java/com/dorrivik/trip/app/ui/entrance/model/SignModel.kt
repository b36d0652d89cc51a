/*
 * Holds login request fields; `token` takes `StaticUtil.token` at construction, and each `sign()`
 * call replaces it with the push registration ID.
 */
package com.dorrivik.trip.app.ui.entrance.model

import androidx.databinding.Bindable

import com.dorrivik.trip.app.util.StaticUtil

class SignModel {

    var cmd: String = "userLogin"

    @Bindable
    var phone: String = ""

    var userpwd: String = ""
    var token: String = StaticUtil.token

    var code: String = ""
}
