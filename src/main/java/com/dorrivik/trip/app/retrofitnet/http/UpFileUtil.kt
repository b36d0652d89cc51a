/*
 * Sends the file once per upLoad call on OkHttp's background thread and reports back on the
 * activity's UI thread. The callback's uoLoad gets the returned URL only when the reply's result
 * is "0". Any other outcome shows a snack bar.
 */
package com.dorrivik.trip.app.retrofitnet.http

import android.app.Activity
import com.dorrivik.trip.app.http.Url
import com.dorrivik.trip.app.util.ToastUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.URLEncoder

/**
 * Uploads a local file to the backend (POST Url.UP_FILE_URL?name=..., the raw bytes as body) and hands the
 * URL of the stored file to the callback on the main thread.
 */
class UpFileUtil(private val activity: Activity, private val callBack: UpLoadFileCallBack) {

    private val client by lazy { OkHttpClient() }

    fun upLoad(path: String) {
        // The name is URL-encoded as UTF-8, so "my photo.jpg" is sent as my+photo.jpg. The file's
        // bytes are the body.
        val file = File(path)
        val request = Request.Builder()
            .url(Url.UP_FILE_URL + "?name=" + URLEncoder.encode(file.name, "UTF-8"))
            .post(RequestBody.create(MediaType.parse("application/octet-stream"), file))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // OkHttp calls back off the main thread, so the snack bar is posted to the UI
                // thread.
                activity.runOnUiThread { ToastUtil.showTopSnackBar(activity, "上传失败") }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read here on the background thread, before switching to the UI
                // thread. A missing body becomes an empty string, which the JSON parse below
                // rejects.
                val text = response.body()?.string() ?: ""
                activity.runOnUiThread {
                    try {
                        // A body that is not JSON, or a "0" reply without "url", ends in the catch
                        // with the generic upload-failed text. Only the JSON decides the outcome,
                        // not the HTTP status.
                        val json = JSONObject(text)
                        if (json.optString("result") == "0") {
                            callBack.uoLoad(json.getString("url"))
                        } else {
                            // A non-"0" reply shows the server's resultNote, or the generic text
                            // when it has none.
                            ToastUtil.showTopSnackBar(activity, json.optString("resultNote", "上传失败"))
                        }
                    } catch (e: Exception) {
                        ToastUtil.showTopSnackBar(activity, "上传失败")
                    }
                }
            }
        })
    }
}
