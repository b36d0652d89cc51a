/*
 * Opens the PictureSelector gallery for images only, with a fixed set of preview, crop and
 * compression options. The picked files come back to the given activity's result handling under
 * the request code.
 */
package com.dorrivik.trip.app.util

import android.app.Activity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.dorrivik.trip.R

object SelectPictureUtil {
    /**
     * 选择图片
     *
     * @param activity
     * @param maxNum 最大选择图片数
     * @param code         请求码
     * @param isCut  是否裁剪
     */
    fun selectPicture(activity: Activity, maxNum: Int, code: Int, isCut: Boolean) {
        val selectMode: Int
        // Only a maxNum of exactly 1 gives single mode; any other value, including 0 or a negative
        // number, gives multiple mode.
        if (maxNum == 1) {
            selectMode = PictureConfig.SINGLE
        } else {
            selectMode = PictureConfig.MULTIPLE
        }

        // The crop-related options further down take effect only when isCut turns cropping on
        // through enableCrop, while compression runs for every pick.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine)
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxNum)// 最大选择图片数
                .minSelectNum(1)// 最小选择数
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(selectMode)// 单选或多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击缩放效果
                .enableCrop(isCut)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)// 压缩开启同步还是异步,可以直接结合Listener返回结果
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoMaxSecond(15)// 显示多少秒以内的视频
                .videoMinSecond(10)// 显示多少秒以上的视频
                .isDragFrame(false)
                .forResult(code)//结果回调onActivityResult code
    }
}
