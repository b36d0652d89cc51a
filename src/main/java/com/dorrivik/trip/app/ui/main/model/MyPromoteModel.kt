/*
 * Plain holder of five strings, each defaulting to empty.
 */
package com.dorrivik.trip.app.ui.main.model

class MyPromoteModel {
    var qrcode: String = ""
    var invitatnum: String = ""
    var rechargenum: String = ""
    var reward: String = ""
    var contentrule: String = ""
}
