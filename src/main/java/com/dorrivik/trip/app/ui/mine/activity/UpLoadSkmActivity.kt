package com.dorrivik.trip.app.ui.mine.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.retrofitnet.http.UpFileUtil
import com.dorrivik.trip.app.retrofitnet.http.UpLoadFileCallBack
import com.dorrivik.trip.app.ui.dialog.EditDialog
import com.dorrivik.trip.app.ui.dialog.NormalDialog
import com.dorrivik.trip.app.ui.dialog.PermissionsDialog
import com.dorrivik.trip.app.ui.mine.viewmodel.UpLoadSkmViewModel
import com.dorrivik.trip.app.util.GlideEngine
import com.dorrivik.trip.app.util.GlideUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.StringUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivityUploadSkmBinding
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Rationale

/**
 * 收款码
 */
@Suppress("DEPRECATION")
class UpLoadSkmActivity : BaseActivity<ActivityUploadSkmBinding, UpLoadSkmViewModel>(), View.OnClickListener,
    UpLoadFileCallBack {
    /**
     * Holds the URL from the latest successful upload, and empty means there is nothing new to
     * save. uoLoad(String) sets it, ivDelete clears it and the Save button checks it. It is not
     * filled from StaticUtil.collectioncode in init, so a code that was already stored still needs
     * a fresh upload before Save sends anything.
     */
    var icon = ""
    /**
     * Built on first use, which is the first upload in onActivityResult, so no instance exists
     * until an image is picked. The activity is passed as both constructor arguments, and it is
     * also the UpLoadFileCallBack whose uoLoad methods receive the result.
     */
    private val upFileUtil by lazy { UpFileUtil(this, this) }

    override fun init() {

        initTitle("收款码")

        // If a code is already stored, it is previewed in ivUpLoad and the delete icon is shown.
        // Otherwise the layout's default image stays.
        getViewModel()?.run {
            bind = binding
            if (!StringUtil.isEmpty(StaticUtil.collectioncode)) {
                findViewById<ImageView>(R.id.ivDelete).visibility = View.VISIBLE
                GlideUtil.glideLoad(this@UpLoadSkmActivity, StaticUtil.collectioncode, findViewById<ImageView>(R.id.ivUpLoad))
            }
        }

        // The title bar's right-hand text view becomes the Save button for this screen.
        findViewById<TextView>(R.id.tv_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_right).text = "保存"

        findViewById<TextView>(R.id.tv_right).setOnClickListener(this@UpLoadSkmActivity)
        findViewById<ImageView>(R.id.ivUpLoad).setOnClickListener(this@UpLoadSkmActivity)
        findViewById<ImageView>(R.id.ivDelete).setOnClickListener(this@UpLoadSkmActivity)

    }

    /**
     * Three views route here: tv_right saves icon, ivUpLoad starts image picking, and ivDelete
     * clears the current choice. Any other id returns without action.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_right -> {
                getViewModel()?.let { viewModel ->
                    if (!StringUtil.isEmpty(icon))
                        // Sends the uploaded URL through editIcon, with the subscription passed
                        // through bindLifeCycle(this). The success handler is empty, and errors go
                        // to toastFailure.
                        viewModel.editIcon(icon).bindLifeCycle(this)
                            .subscribe({ result: String? ->
                            }, { throwable: Throwable -> toastFailure(throwable) })

                    else
                        ToastUtil.showToast("请先上传个人二维码")
                }
            }
            R.id.ivUpLoad -> {


                // Both storage read and camera must already be granted to open the picker
                // directly. If either is missing, the explanation dialog is shown first.
                if (!AndPermission.hasPermissions(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                ) {

                    NormalDialog(
                        this@UpLoadSkmActivity, "提示",
                        "上传收款码需要获取读取您的相册，存储权限，没有权限程序将不能使用此功能。", "去申请", "退出", false
                    ).setOnButtonClickListener(object : NormalDialog.OnButtonClick {
                        // The left button only shows a toast. No permission is requested and no
                        // picker opens.
                        override fun OnLeftClick() {

                            ToastUtil.showToast("拒绝相册和存储权限，将无法使用拍照和相册图片选择上传！")
                        }

                        override fun OnRightClick() {

                            // Requests both permissions through AndPermission. The rationale
                            // callback calls execute() at once, so no extra rationale prompt
                            // appears. onGranted opens the same picker configuration as the
                            // already-granted branch.
                            AndPermission.with(this@UpLoadSkmActivity)
                                .runtime()
                                .permission(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                                )
                                .rationale(Rationale<List<String>> { _, _, executor -> executor.execute() })
                                .onGranted { permissions ->
                                    PictureSelector.create(this@UpLoadSkmActivity)
                                        .openGallery(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine)
                                        .selectionMode(1)
                                        .imageSpanCount(3)
                                        .isCamera(true)
                                        .compress(true)
                                        .minimumCompressSize(100)
                                        .enableCrop(true)
                                        .scaleEnabled(true)
                                        .withAspectRatio(1, 1)
                                        .freeStyleCropEnabled(true)
                                        .showCropFrame(true)
                                        .synOrAsy(true)
                                        .forResult(0)
                                }
                                .onDenied {
                                    // If any denied permission is marked as always denied, the
                                    // activity closes. Otherwise the denial is ignored, and the
                                    // user can tap the image again to retry.
                                    if (AndPermission.hasAlwaysDeniedPermission(
                                            this@UpLoadSkmActivity,
                                            it
                                        )
                                    ) finish()

                                }
                                .start()
                        }
                    }).show()

                } else {


                    // Single-selection gallery with a camera tile, compression and a 1:1 crop that
                    // can be freely adjusted. The result comes back with request code 0 to
                    // onActivityResult.
                    PictureSelector.create(this@UpLoadSkmActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine)
                        .selectionMode(1)
                        .imageSpanCount(3)
                        .isCamera(true)
                        .compress(true)
                        .minimumCompressSize(100)
                        .enableCrop(true)
                        .scaleEnabled(true)
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(true)
                        .showCropFrame(true)
                        .synOrAsy(true)
                        .forResult(0)

                }
            }

            R.id.ivDelete -> {
                // Resets the preview to the add placeholder and forgets the uploaded image, so it
                // is not saved. No server request is made here.
                icon = ""
                findViewById<ImageView>(R.id.ivDelete).visibility = View.GONE
                findViewById<ImageView>(R.id.ivUpLoad).setImageResource(R.mipmap.ic_add_imag)
            }
            else -> return
        }
    }

    /**
     * Only grantResults[0] is checked, so the picker opens when the first permission in the
     * request is granted, whatever the rest returned.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            PictureSelector.create(this@UpLoadSkmActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine)
                .selectionMode(1)
                .imageSpanCount(3)
                .isCamera(true)
                .compress(true)
                .minimumCompressSize(100)
                .enableCrop(true)
                .scaleEnabled(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .synOrAsy(true)
                .forResult(0)

        } else {

            // When the first permission is not granted, a PermissionsDialog is shown with the
            // storage and camera message instead of the picker.
            PermissionsDialog.dialog(this@UpLoadSkmActivity, "需要访问内存卡和拍照权限")
        }

    }

    /**
     * Request code 0 matches forResult(0) in every picker launch. A null data intent returns
     * early, before any result is read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data == null) return
        when (requestCode) {
            0 -> {       //选择图片
                // Only the first selected item is read, and only its cropped path is uploaded. If
                // cutPath is null, nothing is uploaded and the preview stays as it was.
                if (PictureSelector.obtainMultipleResult(data)[0].cutPath != null) {
                    val cutPath = PictureSelector.obtainMultipleResult(data)[0].cutPath
                    upFileUtil.upLoad(cutPath)
                }
            }

        }


    }

    /**
     * Single-file success callback from the upload. It stores the URL in icon for the Save button,
     * shows the delete icon and previews the image.
     */
    override fun uoLoad(url: String) {
        findViewById<ImageView>(R.id.ivDelete).visibility = View.VISIBLE
        icon = url
        GlideUtil.glideLoad(this@UpLoadSkmActivity,url, findViewById<ImageView>(R.id.ivUpLoad))

    }

    /**
     * Multi-file variant of the callback. This screen selects one image at a time, so the body is
     * empty.
     */
    override fun uoLoad(url: List<String>) {

    }


    override fun onBackPressed() {
        super.onBackPressed()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls EditDialog.diss() statically while the activity is being destroyed.
        EditDialog.diss()
    }

    override fun getLayoutId(): Int {

        return R.layout.activity_upload_skm

    }

    override fun getBaseViewModel(): UpLoadSkmViewModel? {

        // Each call builds a new UpLoadSkmViewModel. init gives it the binding through
        // getViewModel().
        return UpLoadSkmViewModel()

    }
}
