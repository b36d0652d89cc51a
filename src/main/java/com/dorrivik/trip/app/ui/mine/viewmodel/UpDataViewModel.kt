/*
 * Checks the server for a newer build of the installed app and offers to download it. init copies
 * the installed version code and name into fields. getUpadate sends a checkUpdate command, and its
 * success handler marks isNew and keeps the download URL when the server's number is higher.
 * upData then acts on those two fields. Call init before the check, or versionCode stays 0 and any
 * positive server number counts as newer. upData only sees a new version after the check has
 * succeeded.
 */
package com.dorrivik.trip.app.ui.mine.viewmodel

import android.annotation.SuppressLint
import android.content.pm.PackageInfo
import android.text.TextUtils
import androidx.databinding.ObservableField
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.UIData
import com.google.gson.Gson
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.ui.mine.model.UpDataModel
import com.dorrivik.trip.app.util.PermissionUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivityUpdataBinding
import io.reactivex.Single

class UpDataViewModel : BaseViewModel() {

    lateinit var bind: ActivityUpdataBinding
    /**
     * Built on first read from the current activity, which must not be null then; flag 0 asks the
     * package manager for no extra details.
     */
    val packageInfo: PackageInfo by lazy { getActivity()!!.applicationContext.packageManager.getPackageInfo(getActivity()!!.packageName, 0) }
    var versionName: ObservableField<String> = ObservableField()
    /**
     * isNew and DownUrl are written only when the server reports a higher number. Nothing here
     * resets them, so a later check cannot clear an earlier hit.
     */
    var isNew = false
    var DownUrl = ""
    var isDownApk = false
    var versionCode = 0

    fun init() {
        versionCode = packageInfo.versionCode
        versionName.set(packageInfo.versionName)
    }


    @SuppressLint("CheckResult")
    fun getUpadate(): Single<String> {

        return getRetrofit().getData("{\"cmd\":\"checkUpdate\"}")
                .async().compose(SingleCompose.compose(object : SingleObserverInterface {
                    override fun onSuccess(response: String) {
                        val model = Gson().fromJson(response, UpDataModel::class.java)
                        // The server sends num as text. With versionCode 12, "13" sets isNew and
                        // stores downurl, while "12" or "11" leaves both fields unchanged.
                        if (versionCode < model.dataObject.num.toInt()) {
                            isNew = true
                            DownUrl = model.dataObject.downurl
                        }
                    }

                }, getActivity()))
    }

    fun upData() {
        // Nothing happens unless this permission check, made with request code 0, returns true.
        if (PermissionUtil.ApplyPermissionAlbum(getActivity(),0)) {
            if (isNew&&!TextUtils.isEmpty(DownUrl)){ //有新版本
                // This only downloads, with a prompt dialog and no progress dialog.
                AllenVersionChecker.getInstance().downloadOnly(UIData.create().setDownloadUrl(DownUrl).setTitle("提示").setContent("是否立即更新")).setShowDownloadingDialog(false).executeMission(getActivity())
            }else{//没有新版本
                ToastUtil.showTopSnackBar(getActivity(),"当前已是最新版本")
            }
        }
    }


}
