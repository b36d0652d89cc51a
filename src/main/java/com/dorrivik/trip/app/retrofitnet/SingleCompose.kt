/*
 * Wraps a Single<String> of server responses with RxJava side-effect operators, using the
 * transformers built here and applied to it with Single.compose. Each wrapper logs the body,
 * parses it as JSON and branches on its "result" field. "0" hands the raw text to
 * SingleObserverInterface.onSuccess. "111", "222", or a "resultNote" equal to the ban text, sign
 * the user out and reopen SignInActivity. Any other value shows resultNote in a top snackbar. The
 * variants differ in whether a ProgressDialogUtil dialog is shown on subscribe and dismissed after
 * success or on error, and in what an error shows. A value that is handled without an exception
 * still reaches the downstream subscriber, whatever its result code.
 */
package com.dorrivik.trip.app.retrofitnet

import android.app.Activity
import android.util.Log

import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.app.ui.dialog.ProgressDialogUtil
import com.dorrivik.trip.app.ui.entrance.SignInActivity
import com.dorrivik.trip.app.util.AppManager
import com.dorrivik.trip.app.util.SharePrefUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.app.util.abLog

import io.reactivex.SingleTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import org.json.JSONObject

/**
 * Holds no fields; each call returns a new transformer that captures the given soi and Activity.
 */
object SingleCompose {
    /**
     * Variant with no progress dialog and an error handler that shows nothing. A null context
     * makes context!! throw as soon as a value arrives, and doOnSuccess passes that exception
     * downstream as an error instead of the value.
     */
    fun compose(
        soi: SingleObserverInterface,
        context: Activity?
    ): SingleTransformer<String, String> {
        return SingleTransformer { upstream ->
            upstream.doOnSubscribe{disposable: Disposable? -> }
                .doAfterSuccess {
                     }
                .doOnSuccess { s: String? ->
                    abLog.e(context!!.localClassName + "返回数据", s!!)
                    // JSONObject throws JSONException on a body that is not a JSON object;
                    // doOnSuccess catches it and signals onError downstream, so neither
                    // soi.onSuccess nor the subscriber's onSuccess runs.
                    val jsonObject = JSONObject(s)
                    // getString coerces, so a numeric 0 in the body also matches "0"; a missing
                    // "result" key throws and takes the same error path as a parse failure.
                    if (jsonObject.getString("result") == "0") {       //正确的回调
                        // soi gets the unparsed text, and this call runs before the downstream
                        // subscriber's own onSuccess.
                        soi.onSuccess(s)
                    } else if (jsonObject.getString("result") == "111") {//111：账号在其他设备登陆
                        // Sign-out sequence shared by the three forced-logout branches: clear the
                        // in-memory uid and phone, store an empty "uid" so the saved copy matches,
                        // finish every activity AppManager tracks, then start SignInActivity from
                        // the captured context.
                        StaticUtil.setUid("")
                        StaticUtil.setPhone("")
                        SharePrefUtil.saveString(context, "uid", "")
                        AppManager.finishAllActivity()
                        MyApplication.openActivity(context, SignInActivity::class.java)
                        ToastUtil.showToast("账号在其他设备登陆")
                    } else if (jsonObject.getString("result") == "222") {//222：账号已删除
                        StaticUtil.setUid("")
                        StaticUtil.setPhone("")
                        SharePrefUtil.saveString(context, "uid", "")
                        AppManager.finishAllActivity()
                        MyApplication.openActivity(context, SignInActivity::class.java)
                        ToastUtil.showToast("账号已删除")
                    } else if (jsonObject.getString("resultNote") == "您已被封号,不能正常操作") {
                        StaticUtil.setUid("")
                        StaticUtil.setPhone("")
                        SharePrefUtil.saveString(context, "uid", "")
                        AppManager.finishAllActivity()
                        MyApplication.openActivity(context, SignInActivity::class.java)
                        ToastUtil.showToast("您已被封号,不能正常操作")
                    } else {
                        // Reached only when result is none of 0, 111 or 222 and resultNote is not
                        // the ban text; for example result "5" with resultNote "x" shows "x". A
                        // body without resultNote has already thrown at the ban-text comparison.
                        ToastUtil.showTopSnackBar(
                            context,
                            jsonObject.getString("resultNote")
                        )
                    }
                }
                .doOnError {
                            }
        }
    }

    /**
     * Shows a progress dialog on subscribe whenever context is non-null, dismisses it after
     * success or on error, and reports every error with the same "网络错误" snackbar.
     */
    fun composeLoading(
        soi: SingleObserverInterface,
        context: Activity?
    ): SingleTransformer<String, String> {
        // doAfterSuccess sits upstream of doOnSuccess, so the dismiss runs only after the handler
        // below and the subscriber's onSuccess have both returned. If the handler throws,
        // doOnError runs first, then doAfterSuccess still runs, so dismissDialog is called twice.
        return SingleTransformer { upstream ->
            upstream.doOnSubscribe(Consumer {
                if (context != null) {
                    ProgressDialogUtil.showProgressDialog(context)
                }
            })
                .doAfterSuccess { ProgressDialogUtil.dismissDialog() }
                .doOnSuccess { s: String? ->
                    abLog.e(context!!.localClassName + "返回数据", s!!)
                    val jsonObject = JSONObject(s)
                    if (jsonObject.getString("result") == "0") {       //正确的回调
                        soi.onSuccess(s)
                    } else if (jsonObject.getString("result") == "111") {//111：账号在其他设备登陆
                        StaticUtil.setUid("")
                        StaticUtil.setPhone("")
                        SharePrefUtil.saveString(context, "uid", "")
                        AppManager.finishAllActivity()
                        MyApplication.openActivity(context, SignInActivity::class.java)
                        ToastUtil.showToast("账号在其他设备登陆")
                    } else if (jsonObject.getString("result") == "222") {//222：账号已删除
                        StaticUtil.setUid("")
                        StaticUtil.setPhone("")
                        SharePrefUtil.saveString(context, "uid", "")
                        AppManager.finishAllActivity()
                        MyApplication.openActivity(context, SignInActivity::class.java)
                        ToastUtil.showToast("账号已删除")
                    } else if (jsonObject.getString("resultNote") == "您已被封号,不能正常操作") {
                        StaticUtil.setUid("")
                        StaticUtil.setPhone("")
                        SharePrefUtil.saveString(context, "uid", "")
                        AppManager.finishAllActivity()
                        MyApplication.openActivity(context, SignInActivity::class.java)
                        ToastUtil.showToast("您已被封号,不能正常操作")
                    } else {
                        ToastUtil.showTopSnackBar(
                            context,
                            jsonObject.getString("resultNote")
                        )
                    }
                }
                .doOnError {
                    // Dismissing first keeps a failed request, including one whose body could not
                    // be parsed, from leaving the dialog open under the message.
                    ProgressDialogUtil.dismissDialog()
                    try {
                        // If showing the snackbar throws, the catch shows another message and logs
                        // the exception instead of letting it escape the error callback.
                        ToastUtil.showTopSnackBar(context, "网络错误")
                    } catch (e: Exception) {
                        ToastUtil.showTopSnackBar(context, "连接服务器失败")
                        abLog.e("连接服务器失败", e.toString())
                    }
                }
        }
    }

    /**
     * Success handling matches the two-argument compose; isLoad is accepted but no dialog is
     * shown. On error it stays silent for connection failures and otherwise shows the error's
     * message.
     */
    fun compose(
        soi: SingleObserverInterface,
        context: Activity?,
        isLoad: Boolean
    ): SingleTransformer<String, String> {
        return SingleTransformer { upstream ->
            upstream.doOnSubscribe(Consumer {
                if (context != null) {
                    if (isLoad) {
                    }
                }
            })
                .doAfterSuccess(Consumer { if (isLoad) {} })
                .doOnSuccess { s: String? ->
                    abLog.e(context!!.localClassName + "返回数据", s!!)
                    val jsonObject = JSONObject(s)
                    if (jsonObject.getString("result") == "0") {       //正确的回调
                        soi.onSuccess(s)
                    } else if (jsonObject.getString("result") == "111") {//111：账号在其他设备登陆
                        StaticUtil.setUid("")
                        StaticUtil.setPhone("")
                        SharePrefUtil.saveString(context, "uid", "")
                        AppManager.finishAllActivity()
                        MyApplication.openActivity(context, SignInActivity::class.java)
                        ToastUtil.showToast("账号在其他设备登陆")
                    } else if (jsonObject.getString("result") == "222") {//222：账号已删除
                        StaticUtil.setUid("")
                        StaticUtil.setPhone("")
                        SharePrefUtil.saveString(context, "uid", "")
                        AppManager.finishAllActivity()
                        MyApplication.openActivity(context, SignInActivity::class.java)
                        ToastUtil.showToast("账号已删除")
                    } else if (jsonObject.getString("resultNote") == "您已被封号,不能正常操作") {
                        StaticUtil.setUid("")
                        StaticUtil.setPhone("")
                        SharePrefUtil.saveString(context, "uid", "")
                        AppManager.finishAllActivity()
                        MyApplication.openActivity(context, SignInActivity::class.java)
                        ToastUtil.showToast("您已被封号,不能正常操作")
                    } else {
                        ToastUtil.showTopSnackBar(
                            context,
                            jsonObject.getString("resultNote")
                        )
                    }
                }
                .doOnError {
                    try {
                        // Logs every error message, including those filtered out below.
                        Log.e("TAG", "--sssss-" + it.message + "---")
                        // The message goes through toString(), so a null message becomes "null"
                        // and passes the filter. An error with no message shows "网络错误null"; one
                        // whose message starts "Failed to connect to the server" shows nothing.
                        if (!it.message.toString().contains("Failed to connect to"))
                            ToastUtil.showTopSnackBar(context, "网络错误" + it.message)
                    } catch (e: Exception) {
                        ToastUtil.showTopSnackBar(context, "连接服务器失败")
                        abLog.e("连接服务器失败", e.toString())
                    }

                }
        }
    }

    /**
     * Behaves like the two-argument composeLoading except that no progress dialog is shown or
     * dismissed, whatever isLoad is.
     */
    fun composeLoading(
        soi: SingleObserverInterface,
        context: Activity?,
        isLoad: Boolean
    ): SingleTransformer<String, String> {
        return SingleTransformer { upstream ->
            upstream.doOnSubscribe(Consumer {
                if (context != null) {
                    if (isLoad) {
                    }
                }
            })
                .doAfterSuccess(Consumer { if (isLoad) {} })
                .doOnSuccess { s: String? ->
                    abLog.e(context!!.localClassName + "返回数据", s!!)
                    val jsonObject = JSONObject(s)
                    if (jsonObject.getString("result") == "0") {       //正确的回调
                        soi.onSuccess(s)
                    } else if (jsonObject.getString("result") == "111") {//111：账号在其他设备登陆
                        StaticUtil.setUid("")
                        StaticUtil.setPhone("")
                        SharePrefUtil.saveString(context, "uid", "")
                        AppManager.finishAllActivity()
                        MyApplication.openActivity(context, SignInActivity::class.java)
                        ToastUtil.showToast("账号在其他设备登陆")
                    } else if (jsonObject.getString("result") == "222") {//222：账号已删除
                        StaticUtil.setUid("")
                        StaticUtil.setPhone("")
                        SharePrefUtil.saveString(context, "uid", "")
                        AppManager.finishAllActivity()
                        MyApplication.openActivity(context, SignInActivity::class.java)
                        ToastUtil.showToast("账号已删除")
                    } else if (jsonObject.getString("resultNote") == "您已被封号,不能正常操作") {
                        StaticUtil.setUid("")
                        StaticUtil.setPhone("")
                        SharePrefUtil.saveString(context, "uid", "")
                        AppManager.finishAllActivity()
                        MyApplication.openActivity(context, SignInActivity::class.java)
                        ToastUtil.showToast("您已被封号,不能正常操作")
                    } else {
                        ToastUtil.showTopSnackBar(
                            context,
                            jsonObject.getString("resultNote")
                        )
                    }
                }
                .doOnError {
                    try {
                        ToastUtil.showTopSnackBar(context, "网络错误")
                    } catch (e: Exception) {
                        ToastUtil.showTopSnackBar(context, "连接服务器失败")
                        abLog.e("连接服务器失败", e.toString())
                    }
                }
        }
    }

    /**
     * isLoad decides the dialog here. With isLoad true and a non-null context it is shown on
     * subscribe and dismissed after success and on error; with isLoad false this differs from the
     * two-argument compose only in showing "网络错误" on error.
     */
    fun compose2(
        soi: SingleObserverInterface,
        context: Activity?,
        isLoad: Boolean
    ): SingleTransformer<String, String> {
        return SingleTransformer { upstream ->
            upstream.doOnSubscribe(Consumer {
                if (context != null) {
                    if (isLoad) {
                        // Needs both a non-null context and isLoad true; either one missing skips
                        // the dialog.
                        ProgressDialogUtil.showProgressDialog(context);
                    }
                }
            })
                .doAfterSuccess(Consumer {
                    // Dismissal checks only isLoad, not context, so with isLoad true and a null
                    // context dismissDialog is still called although nothing was shown.
                    if (isLoad) {
                        ProgressDialogUtil.dismissDialog();
                    }
                })
                .doOnSuccess { s: String? ->
                    abLog.e(context?.localClassName + "返回数据", s!!)
                    // Logging uses context?., so a null context logs with the prefix "null"
                    // instead of throwing, and parsing and the result checks still run.
                    val jsonObject = JSONObject(s)
                    if (jsonObject.getString("result") == "0") {       //正确的回调
                        soi.onSuccess(s)
                    } else if (jsonObject.getString("result") == "111") {//111：账号在其他设备登陆
                        StaticUtil.setUid("")
                        StaticUtil.setPhone("")
                        // context!! is asserted only in the sign-out branches. A null context
                        // therefore still reaches soi.onSuccess for result "0", but fails here for
                        // a forced logout, and doOnSuccess reports that downstream as an error.
                        SharePrefUtil.saveString(context!!, "uid", "")
                        AppManager.finishAllActivity()
                        MyApplication.openActivity(context, SignInActivity::class.java)
                        ToastUtil.showToast("账号在其他设备登陆")
                    } else if (jsonObject.getString("result") == "222") {//222：账号已删除
                        StaticUtil.setUid("")
                        StaticUtil.setPhone("")
                        SharePrefUtil.saveString(context!!, "uid", "")
                        AppManager.finishAllActivity()
                        MyApplication.openActivity(context, SignInActivity::class.java)
                        ToastUtil.showToast("账号已删除")
                    } else if (jsonObject.getString("resultNote") == "您已被封号,不能正常操作") {
                        StaticUtil.setUid("")
                        StaticUtil.setPhone("")
                        SharePrefUtil.saveString(context!!, "uid", "")
                        AppManager.finishAllActivity()
                        MyApplication.openActivity(context, SignInActivity::class.java)
                        ToastUtil.showToast("您已被封号,不能正常操作")
                    } else {
                        ToastUtil.showTopSnackBar(
                            context,
                            jsonObject.getString("resultNote")
                        )
                    }
                }
                .doOnError {
                    // Mirrors the success-side dismissal, so the dialog is also closed when the
                    // request fails before any value arrives.
                    if (isLoad) {
                        ProgressDialogUtil.dismissDialog();
                    }
                    // Same fallback as the other variants: a throwing snackbar call is caught,
                    // replaced by a second message and logged.
                    try {
                        ToastUtil.showTopSnackBar(context, "网络错误")
                    } catch (e: Exception) {
                        ToastUtil.showTopSnackBar(context, "连接服务器失败")
                        abLog.e("连接服务器失败", e.toString())
                    }
                }
        }
    }
}
