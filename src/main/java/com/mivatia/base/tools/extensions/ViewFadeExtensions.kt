package com.mivatia.base.tools.extensions

import android.view.View
import android.view.ViewPropertyAnimator

/** Shows the view from transparent to opaque over [duration] milliseconds. */
fun View.animateFadeIn(duration: Long): ViewPropertyAnimator {
    alpha = 0f
    visibility = View.VISIBLE
    return animate().alpha(1f).setDuration(duration)
}

fun View.doOnClick(listener: View.OnClickListener) = setOnClickListener(listener)

/** Hides the view from opaque to transparent over [duration] milliseconds. */
fun View.animateFadeOut(duration: Long): ViewPropertyAnimator = animate().alpha(0f).setDuration(duration)

/** Makes the view visible after [delay] milliseconds. */
fun View.showWithDelay(delay: Long) = postDelayed({ visibility = View.VISIBLE }, delay)
