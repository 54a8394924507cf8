package com.mivatia.base.tools.extensions

import android.content.Context
import android.view.View

object ViewExtensions {
    /** Shows a view by fading it in over the duration. */
    fun animateShow(view: View, duration: Long) {
        ViewAnimations.animateFadeIn(view, duration)
    }

    /** A size in pixels as scaled points for a text size. */
    fun toTextSize(context: Context, px: Float) = px / context.resources.displayMetrics.scaledDensity

    /** A width in pixels as a stroke width. */
    fun toStrokeWidth(context: Context, px: Float) = px
}
