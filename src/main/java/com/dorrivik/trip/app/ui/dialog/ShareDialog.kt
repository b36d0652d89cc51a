/*
 * Shows a bottom-anchored, full-width share sheet whose four buttons each send one web page to a
 * different target through ShareUtils.shareWeb and then close the sheet. The dialog and its text
 * views live in object-level state. The first show builds them, and later shows reuse them and
 * only rebind the handlers, so a tap always uses the arguments of the latest show call. diss
 * forgets the dialog so that the next show rebuilds it.
 */
package com.dorrivik.trip.app.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dorrivik.trip.R
import com.dorrivik.trip.app.util.ShareUtils
import com.dorrivik.trip.app.util.ToastUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

object ShareDialog {
    /**
     * Null means the next show must create and inflate a new dialog, which happens on the first
     * call and after diss.
     */
    internal var dialog: AlertDialog? = null
    private lateinit var iv_cancel: TextView
    private lateinit var tv_weixin: TextView
    private lateinit var tv_circle: TextView
    private lateinit var tv_qq: TextView
    private lateinit var tv_zone: TextView

    /**
     * 分享网页
     *
     * @param context 上下文
     * @param webUrl  网页地址
     * @param content 描述
     * @param fmImage 图片
     */
    fun show(context: Activity, webUrl: String, content: String,  fmImage: String) {
        // The dialog is shown before its window content is replaced, because AlertDialog installs
        // its own layout when first shown and would cover the inflated share layout.
        if (dialog == null) {
            dialog = AlertDialog.Builder(context, R.style.Dialog).create()
            dialog?.show()
            val window = dialog!!.getWindow()
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null)
            iv_cancel = view.findViewById(R.id.tv_cancle)
            tv_weixin = view.findViewById(R.id.tv_weixin)
            tv_circle = view.findViewById(R.id.tv_circle)
            tv_qq = view.findViewById(R.id.tv_qq)
            tv_zone = view.findViewById(R.id.tv_zone)
            window.setContentView(view)
        } else {
            dialog?.show()
        }
        // 微信
        tv_weixin.setOnClickListener { v: View? ->
            ShareUtils.shareWeb(
                context,
                webUrl,
                content,
                fmImage,
                SHARE_MEDIA.WEIXIN,
                uMShareListener
            )
            dialog?.dismiss()
        }
        // 微信朋友圈
        tv_circle.setOnClickListener { v: View? ->
            ShareUtils.shareWeb(
                context,
                webUrl,
                content,
                fmImage,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                uMShareListener
            )
            dialog?.dismiss()
        }
        // QQ好友
        tv_qq.setOnClickListener { v: View? ->
            ShareUtils.shareWeb(context, webUrl, content, fmImage, SHARE_MEDIA.QQ, uMShareListener)
            dialog?.dismiss()
        }
        // QQ空间
        tv_zone.setOnClickListener { v: View? ->
            ShareUtils.shareWeb(
                context,
                webUrl,
                content,
                fmImage,
                SHARE_MEDIA.QZONE,
                uMShareListener
            )
            dialog?.dismiss()

        }
        // 取消
        iv_cancel.setOnClickListener { v: View? -> dialog?.dismiss() }
        // The window setup is reapplied on each show: the animation, pinning to the bottom, and a
        // width equal to the display width in pixels, e.g. 1080 on a 1080-wide screen.
        val window = dialog!!.window
        window.setWindowAnimations(R.style.dialogAnim) // 添加动画
        window.setGravity(Gravity.BOTTOM)
        val windowManager = context.windowManager
        val display = windowManager.defaultDisplay // 为获取屏幕宽、高
        val lp = window.attributes
        lp.width = display.width // 设置宽度
        window.attributes = lp
    }

    /**
     * Dismisses the dialog if it is showing and then clears it, so the next show builds a new
     * dialog with the Activity it is given.
     */
    fun diss() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog?.dismiss()
            }
            dialog = null
        }
    }

    /**
     * All four buttons share this listener: start and success do nothing, an error toasts the
     * throwable's message, and cancel toasts a fixed text.
     */
    private val uMShareListener: UMShareListener = object : UMShareListener {

        override fun onStart(share_media: SHARE_MEDIA?) {
        }
        override fun onResult(share_media: SHARE_MEDIA?) {

        }

        override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
            ToastUtil.showToast(throwable?.message)
        }

        override fun onCancel(share_media: SHARE_MEDIA?) {
            ToastUtil.showToast("分享取消")
        }
    }
}
