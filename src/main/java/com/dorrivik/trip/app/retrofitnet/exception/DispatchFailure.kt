/*
 * Turns a failed call's error into a short message and shows it as a top snack bar on the given
 * activity. Network, timeout, unknown-host, HTTP-status and parse errors each get a fixed text.
 */
package com.dorrivik.trip.app.retrofitnet.exception

import android.app.Activity
import com.dorrivik.trip.app.util.ToastUtil
import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Shows what went wrong with a call.
 */
fun dispatchFailure(activity: Activity?, error: Throwable?) {
    // A null error gives the unknown-error text, and an HttpException with code 500 shows
    // 服务器错误(500). Any other error shows its message, or its toString when it has no message.
    val msg = when (error) {
        null -> "未知错误"
        is ConnectException -> "连接服务器失败"
        is SocketTimeoutException -> "连接超时"
        is UnknownHostException -> "网络不可用"
        is HttpException -> "服务器错误(" + error.code() + ")"
        is JSONException, is JsonParseException -> "数据解析错误"
        else -> error.message ?: error.toString()
    }
    ToastUtil.showTopSnackBar(activity, msg)
}
