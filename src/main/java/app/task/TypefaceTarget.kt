package app.task

import android.graphics.Typeface

/** Takes the typeface that a deferred font load hands on. */
fun interface TypefaceTarget {
    fun applyTypeface(typeface: Typeface)
}
