/*
 * Reads trimmed text out of text fields and puts a single drawable on the left or right of a
 * TextView.
 */
package com.dorrivik.trip.app.util

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat

object AbStrUtil {

    /**
     * Trimmed, so input of only spaces gives an empty string.
     */
    fun etTostr(editText: EditText): String = editText.text.toString().trim()

    fun tvTostr(textView: TextView): String = textView.text.toString().trim()

    /** Puts the drawable at the right of the text (-1: none). */
    fun setDrawableRight(context: Context, resId: Int, textView: TextView, padding: Int) {
        // A resId of -1 gives a null drawable, which removes the drawable on this side.
        val drawable = if (resId == -1) null else ContextCompat.getDrawable(context, resId)
        // setCompoundDrawables, unlike its WithIntrinsicBounds form, draws nothing without bounds,
        // so they are set to the drawable's own size.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // All four sides are replaced, so a drawable set earlier on any other side is cleared as
        // well.
        textView.setCompoundDrawables(null, null, drawable, null)
        textView.compoundDrawablePadding = padding
    }

    /** Puts the drawable at the left of the text (-1: none). */
    fun setDrawableLeft(context: Context, resId: Int, textView: TextView, padding: Int) {
        val drawable = if (resId == -1) null else ContextCompat.getDrawable(context, resId)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // As on the right, the other three sides are cleared.
        textView.setCompoundDrawables(drawable, null, null, null)
        textView.compoundDrawablePadding = padding
    }
}
