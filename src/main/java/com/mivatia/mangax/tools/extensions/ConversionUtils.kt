package com.mivatia.mangax.tools.extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.util.Locale

object ConversionUtils {
    /** An image address as the loader takes it. */
    fun toLiteral(url: String) = url.trim()

    /** A hot count as shown: 12345 as 1.2W, smaller counts as they are. */
    fun formatPopular(popular: Int): String =
        if (popular < 10000) popular.toString() else String.format(Locale.ROOT, "%.1fW", popular / 10000.0)

    /** Text in one colour. */
    fun colorize(color: Int, text: String): CharSequence = SpannableString(text).apply {
        setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
