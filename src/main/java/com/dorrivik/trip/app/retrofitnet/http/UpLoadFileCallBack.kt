/*
 * Callback with two overloads: one single URL string or a list of them.
 */
package com.dorrivik.trip.app.retrofitnet.http

interface UpLoadFileCallBack {
    fun uoLoad(url: String)
    fun uoLoad(url: List<String>)
}
