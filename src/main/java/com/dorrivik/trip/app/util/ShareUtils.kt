/*
 * Shares a web link to one chosen platform through the Umeng share SDK, using a fixed title and
 * description, and reports the outcome to the supplied listener.
 */
package com.dorrivik.trip.app.util

import android.app.Activity
import android.text.TextUtils
import com.dorrivik.trip.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

object ShareUtils {

    fun shareWeb(activity: Activity, WebUrl: String, title: String, imageUrl: String, platform: SHARE_MEDIA, uMShareListener: UMShareListener) {
        val shareAction = ShareAction(activity)

        val web = UMWeb(WebUrl)

        // Both branches set identical text, so the chosen platform does not change the title or
        // description.
        if (platform === SHARE_MEDIA.WEIXIN) {
            web.title = "代驾宝"
            web.description = "欢迎使用代驾宝"
        } else {
            web.title ="代驾宝"
            web.description ="欢迎使用代驾宝"
        }

        // imageUrl only decides whether a thumbnail is attached; the thumbnail is always the
        // bundled logo resource, not the image at that URL.
        if (!TextUtils.isEmpty(imageUrl)) {
            val thumb = UMImage(activity, R.mipmap.ic_logo)
            web.setThumb(thumb)
        }

        shareAction.setPlatform(platform)
                .withMedia(web)
                .setCallback(uMShareListener)
                .share()
    }
}
