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

/** Makes the view visible after [delay] milliseconds. */
fun View.showWithDelay(delay: Long) = postDelayed({ visibility = View.VISIBLE }, delay)
