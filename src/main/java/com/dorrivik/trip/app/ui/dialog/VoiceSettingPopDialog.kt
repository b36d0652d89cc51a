/*
 * Builds a full-screen translucent popup with a text field for a voice setting, plus cancel and
 * save buttons. Builder stores an optional listener, a type tag and initial text. create inflates
 * the layout, prefills the field, wires the buttons and applies the same window setup and
 * outside-release dismissal as the upload prompt. Save hands the trimmed text and the type tag
 * back to the listener.
 */
package com.dorrivik.trip.app.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorrivik.trip.R
import com.dorrivik.trip.app.util.StringUtil

class VoiceSettingPopDialog(context: Context) : PopupWindow(context) {

    class Builder(private val mContext: Context) {
        private val popWindow = VoiceSettingPopDialog(mContext)

        private var onConfirmClickListener: OnConfirmClickListener? = null
        fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener): Builder {
            this.onConfirmClickListener = onConfirmClickListener
            return this
        }

        /**
         * Passed back unchanged with the entered text; it must be set before save is pressed while
         * a listener exists, because save reads it with a non-null assertion.
         */
        private var mType: String? = null
        fun setType(mType: String): Builder {
            this.mType = mType
            return this
        }

        private var mContent: String? = null
        fun setContent(mContent: String): Builder {
            this.mContent = mContent
            return this
        }

        fun create(): VoiceSettingPopDialog {
            val view = LayoutInflater.from(mContext).inflate(R.layout.pop_dialog_voice_setting, null)
            val contentLayout: LinearLayout = view.findViewById(R.id.content_layout)

            val etVoice: EditText = view.findViewById(R.id.etVoice)
            val tvCancel: TextView = view.findViewById(R.id.tvCancel)
            val tvSave: TextView = view.findViewById(R.id.tvSave)

            // Prefills only when the stored text is non-empty by StringUtil; otherwise the field
            // keeps its layout default.
            if (!StringUtil.isEmpty(mContent)) {
                etVoice.setText(mContent)
            }

            //设置按钮的点击事件
            tvCancel.setOnClickListener { popWindow.dismiss() }
            // With a listener set, input that trims to empty returns early and leaves the popup
            // open; e.g. "  " does nothing, while " loud " sends "loud" and dismisses. Without a
            // listener, save just dismisses.
            tvSave.setOnClickListener {
                onConfirmClickListener?.let {
                    val value = etVoice.text.toString().trim()
                    if (StringUtil.isEmpty(value)) {
                        return@setOnClickListener
                    }
                    it.onConfirm(value, mType!!)
                }
                popWindow.dismiss()
            }
            popWindow.contentView = view
            popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.isOutsideTouchable = true
            popWindow.isClippingEnabled = false
            popWindow.isFocusable = true
            popWindow.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(mContext, R.color.color_translucent_50)))
            // A release outside the content_layout bounds dismisses the popup, and every touch on
            // the root view is consumed by returning true.
            view.setOnTouchListener { v, event ->
                val popupWidth = contentLayout.left
                val popupR = contentLayout.right
                val popupTop = contentLayout.top
                val popupBottom = contentLayout.bottom
                val x = event.x.toInt()
                val y = event.y.toInt()
                if (event.action == MotionEvent.ACTION_UP) {
                    if (x < popupWidth || x > popupR || y < popupTop || y > popupBottom) {
                        popWindow.dismiss()
                    }
                }
                true
            }

            return popWindow
        }
    }

    interface OnConfirmClickListener {
        fun onConfirm(voice: String, type: String)
    }
}
