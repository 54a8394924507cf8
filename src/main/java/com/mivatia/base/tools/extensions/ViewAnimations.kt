package com.mivatia.base.tools.extensions

import android.view.View
import android.view.ViewPropertyAnimator

object ViewAnimations {
    fun animateFadeIn(view: View, duration: Long): ViewPropertyAnimator {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        return view.animate().alpha(1f).setDuration(duration)
    }

    fun animateFadeOut(view: View): ViewPropertyAnimator =
        view.animate().alpha(0f).withEndAction { view.visibility = View.GONE }

    /** A button's press: it fades out over [duration]. */
    fun animate(view: View, duration: Long): ViewPropertyAnimator = view.animate().alpha(0f).setDuration(duration)

    /** Fades a text out; it keeps its room. */
    fun hideText(view: View): ViewPropertyAnimator =
        view.animate().alpha(0f).withEndAction { view.visibility = View.INVISIBLE }

    /** Fades a button out; it keeps its room. */
    fun hideButton(view: View): ViewPropertyAnimator = hideText(view)
}
