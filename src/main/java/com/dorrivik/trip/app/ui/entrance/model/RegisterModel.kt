/*
 * Holds the registration form values; `register()` serializes every field with Gson, including
 * `cmd` "userRegister", as the request body.
 */
package com.dorrivik.trip.app.ui.entrance.model

import androidx.databinding.Bindable

class RegisterModel {
    val cmd: String = "userRegister"

    @Bindable
    var phone: String = ""

    @Bindable
    var invitation: String = ""

    @Bindable
    var userpwd: String = ""

    var code: String = ""
    var province: String = ""
    var city: String = ""
}
