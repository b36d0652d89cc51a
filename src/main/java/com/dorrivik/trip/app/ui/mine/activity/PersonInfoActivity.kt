/*
 * Runs a user profile screen covering avatar, name, phone, password and address. init binds a
 * MineModel passed in the intent and wires each row to onClick. onClick opens another screen,
 * starts a view-model request, or, for the avatar, checks permissions before opening a picture
 * picker. A picked image comes back through onActivityResult and goes to upFileUtil, and
 * uoLoad(String) sends a URL to the view model as the header icon. The phone row returns through
 * request code 1, and going back saves the city.
 */
package com.dorrivik.trip.app.ui.mine.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.PictureSelector
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.customview.CircleImageView
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.retrofitnet.http.UpFileUtil
import com.dorrivik.trip.app.retrofitnet.http.UpLoadFileCallBack
import com.dorrivik.trip.app.ui.dialog.EditDialog
import com.dorrivik.trip.app.ui.dialog.NormalDialog
import com.dorrivik.trip.app.ui.dialog.PermissionsDialog
import com.dorrivik.trip.app.ui.mine.model.MineModel
import com.dorrivik.trip.app.ui.mine.viewmodel.PersonInfoViewModel
import com.dorrivik.trip.app.util.GlideUtil
import com.dorrivik.trip.app.util.SelectPictureUtil
import com.dorrivik.trip.app.util.SharePrefUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivityPersonInfoBinding
import com.yanzhenjie.permission.AndPermission

class PersonInfoActivity
    : BaseActivity<ActivityPersonInfoBinding, PersonInfoViewModel>(), View.OnClickListener, UpLoadFileCallBack {

    // Created on first upload; the activity is passed both as itself and as the UpLoadFileCallBack
    // it implements.
    private val upFileUtil: UpFileUtil  by lazy {
        UpFileUtil(
            this, this
        )
    }

    override fun init() {
        initTitle("个人资料")
        viewModel?.run {
            bind = binding
            // The caller must put a MineModel under "model"; a missing or other-typed extra makes
            // this cast throw before any click listener is set.
            val model = intent.getSerializableExtra("model") as MineModel
            binding.model = model
            GlideUtil.glideHeaderLoad(this@PersonInfoActivity, model.icon, findViewById<CircleImageView>(R.id.ic_header))
        }
        // The phone row is filled from StaticUtil.phone, not from the model, and is reread the
        // same way after ChangePhoneActivity returns.
        findViewById<TextView>(R.id.tv_phone).text = StaticUtil.phone
        findViewById<TextView>(R.id.tv_name).setOnClickListener(this)
        findViewById<TextView>(R.id.header).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_phone).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_pass).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_select_adress).setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_person_info
    }


    override fun getBaseViewModel(): PersonInfoViewModel = PersonInfoViewModel()

    override fun onClick(p0: View?) {
        when (p0?.id) {
            //换头像
            R.id.header -> {
                // The check covers storage read and camera only; if both are already held the
                // picker opens at once and no dialog is shown.
                if (!AndPermission.hasPermissions(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )) {
                    NormalDialog(
                        this,
                        "提示",
                        "更换头像需要获取您的存储和照相机权限，没有权限程序将不能使用。",
                        "去申请",
                        "退出",
                        false
                    ).setOnButtonClickListener(object : NormalDialog.OnButtonClick {
                        override fun OnRightClick() {
                            // The request also asks for WRITE_EXTERNAL_STORAGE, which the
                            // hasPermissions check above does not test.
                            XXPermissions.with(this@PersonInfoActivity)
                                .permission(
                                    Permission.READ_EXTERNAL_STORAGE,
                                    Permission.WRITE_EXTERNAL_STORAGE,
                                    Permission.CAMERA
                                )
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                        // If only some of the three permissions are granted, a
                                        // toast is shown and the picker is not opened.
                                        if (!all) {
                                            ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予")
                                            return
                                        }
                                        SelectPictureUtil.selectPicture(this@PersonInfoActivity, 1, 0, false)
                                    }

                                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                        if (never) {
                                            // A permanent denial stores "NotAskAgain" as true in
                                            // shared preferences, then sends the user to the
                                            // system settings page for those permissions.
                                            SharePrefUtil.saveBoolean(this@PersonInfoActivity, "NotAskAgain", true)
                                            ToastUtil.showToast("权限授权被拒绝，请手动授权位置权限")
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(this@PersonInfoActivity, permissions)
                                        } else {
                                            ToastUtil.showToast("权限获取失败")
                                        }
                                    }
                                })
                        }

                        override fun OnLeftClick() {
                            // The left button only shows a toast, so the avatar stays unchanged.
                            ToastUtil.showToast("拒绝权限，将无法使用该功能！")
                        }
                    }).show()
                } else {
                    SelectPictureUtil.selectPicture(this, 1, 0, false)
                }
            }
            R.id.tv_select_adress -> {
                viewModel?.selectAddress()
            }
            R.id.tv_name -> {
                // The entered name goes through editName, bound to this activity's lifecycle, and
                // no result is shown on this screen.
                EditDialog.show(this,
                    object : EditDialog.EditCallBack {
                        override fun edit(name: String) {
                            viewModel?.apply {
                                editName(name).bindLifeCycle(this@PersonInfoActivity)
                                    .subscribe({
                                    }, {
                                    })
                            }
                        }
                    })
            }
            R.id.tv_pass -> {
                MyApplication.openActivity(this@PersonInfoActivity, ChangePassActivity::class.java)
            }
            // Request code 1 matches the branch in onActivityResult that rereads StaticUtil.phone.
            R.id.tv_phone -> {
                // 换手机号
                MyApplication.openActivityForResult(this, ChangePhoneActivity::class.java, 1)
            }
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result decides, whatever the request code: granted opens the
        // picker, and anything else shows PermissionsDialog.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //用户已经同意该权限
            SelectPictureUtil.selectPicture(this, 1, 0, false)
        } else {
            //用户拒绝申请权限
            PermissionsDialog.dialog(this@PersonInfoActivity, "需要访问内存卡和拍照权限")
        }
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns no data, and nothing is updated. ChangePhoneActivity finishes
        // without data, so request 1 rereads the phone in any case.
        if (data == null && requestCode != 1) return
        when (requestCode) {
            0 -> {
                // Request 0 is read as a PictureSelector result; only the first selected entry is
                // used, and its compressed file path is what gets uploaded.
                data.apply {
                    val list = PictureSelector.obtainMultipleResult(this)
                    val path = list[0].compressPath
                    upFileUtil.upLoad(path)
                }
            }
            1 -> findViewById<TextView>(R.id.tv_phone).text = StaticUtil.phone

        }
    }

    // This screen handles single-URL results only, and the list form does nothing.
    override fun uoLoad(url: List<String>) {

    }

    override fun uoLoad(url: String) {
        viewModel?.apply {
            // The URL is saved as the header icon, and a failure is shown through toastFailure.
            editHeaderIcon(url).bindLifeCycle(this@PersonInfoActivity)
                .subscribe({
                }, {
                    toastFailure(it)
                })
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel?.apply {
            // The city is sent after super.onBackPressed(); if editCity() returns null, the ?.
            // call skips subscribing, and failures are toasted.
            editCity()?.
                subscribe({
                }, {
                    toastFailure(it)
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls EditDialog.diss() on destroy, matching the EditDialog.show made from the name row.
        EditDialog.diss()
    }
}
