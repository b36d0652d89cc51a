/*
 * Holds phone, WeChat and QQ contact strings, each empty until set.
 */
package com.dorrivik.trip.app.ui.mine.model

import com.dorrivik.trip.app.base.BaseModel

class ServiceModel : BaseModel() {

    /*联系人电话	*/
    var phone: String = ""

    /*微信	*/
    var wx: String = ""

    /*QQ	*/
    var qq: String = ""
}
