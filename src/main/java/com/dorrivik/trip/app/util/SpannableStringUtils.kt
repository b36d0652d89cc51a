/*
 * Builds coloured text for TextViews piece by piece.
 */
package com.dorrivik.trip.app.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object SpannableStringUtils {

    /** Builds a text part by part; setForegroundColor colours the part appended last. */
    class Builder {
        private val builder = SpannableStringBuilder()
        private var start = 0

        fun append(text: CharSequence?): Builder {
            // start marks where the newest piece begins, so a later setForegroundColor covers only
            // that piece. For example, appending "Pay " and then "12" leaves start at 4.
            start = builder.length
            builder.append(text ?: "")
            return this
        }

        fun setForegroundColor(color: Int): Builder {
            // EXCLUSIVE_EXCLUSIVE keeps text appended afterwards out of this colour.
            builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }

        /**
         * Returns the builder itself, so any later append still changes the text already handed
         * out.
         */
        fun create(): SpannableStringBuilder = builder
    }
}
