package com.dorrivik.trip.app.util

import android.text.InputFilter
import android.text.Spanned

/**
 * Money input: digits with at most one point and two decimals.
 */
class CashierInputFilter : InputFilter {
    private val money = Regex("^\\d*(\\.\\d{0,2})?$")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // This is the whole text as it would be after the edit, so pasted text and edits in the
        // middle are checked as a whole.
        val result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
        // Returning null keeps the edit and "" drops it. For example, "12.3" plus "45" would give
        // "12.345" and is refused. Empty text and a lone "." pass.
        return if (money.matches(result)) null else ""
    }
}
