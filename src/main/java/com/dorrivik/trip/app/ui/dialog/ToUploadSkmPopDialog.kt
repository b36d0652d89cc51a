/*
 * Builds a full-screen translucent popup that shows a message with cancel and confirm buttons.
 * Builder collects the text, the button label and an optional listener through chained setters.
 * create inflates the layout, copies those values in and wires the handlers, so setters called
 * after create do not change the returned popup. Both buttons close the popup, and confirm first
 * notifies the listener.
 */
package com.dorrivik.trip.app.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorrivik.trip.R

class ToUploadSkmPopDialog(context: Context) : PopupWindow(context) {

    /**
     * The popup is made once per builder, so repeated create calls reconfigure and return the same
     * object.
     */
    class Builder(private val mContext: Context) {
        private val popWindow = ToUploadSkmPopDialog(mContext)

        private var onConfirmClickListener: OnConfirmClickListener? = null
        fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener): Builder {
            this.onConfirmClickListener = onConfirmClickListener
            return this
        }

        private var mContent: String? = null
        fun setContent(mContent: String): Builder {
            this.mContent = mContent
            return this
        }

        private var mConfirm: String? = null
        fun setConfirm(mConfirm: String): Builder {
            this.mConfirm = mConfirm
            return this
        }

        fun create(): ToUploadSkmPopDialog {
            val view = LayoutInflater.from(mContext).inflate(R.layout.pop_dialog_to_pay, null)
            val contentLayout: LinearLayout = view.findViewById(R.id.content_layout)

            val tvCancel: TextView = view.findViewById(R.id.tvCancel)
            val tvContent: TextView = view.findViewById(R.id.tvContent)
            val tvSave: TextView = view.findViewById(R.id.tvSave)

            tvContent.text = mContent
            tvSave.text = mConfirm

            //设置按钮的点击事件
            tvCancel.setOnClickListener { popWindow.dismiss() }
            // The listener is optional; without one, confirm only dismisses.
            tvSave.setOnClickListener {
                onConfirmClickListener?.onConfirm()
                popWindow.dismiss()
            }
            popWindow.contentView = view
            popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.isOutsideTouchable = true
            popWindow.isClippingEnabled = false
            popWindow.isFocusable = true
            popWindow.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(mContext, R.color.color_translucent_50)))
            // Closes the popup when a touch is released outside the content_layout bounds; e.g.
            // with left 40 and right 680, a release at x 20 dismisses, while a release at x 300
            // within the vertical bounds does not. Returning true consumes every touch on the root
            // view.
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
        fun onConfirm()
    }
}
