/*
 * Routes each animation frame to one of three actions picked by the integer code, casting the
 * untyped host and payload to what that action needs. Code 0 redraws a parent view, code 1 pushes
 * the fraction to an app bar's targets, and any other code rescales a frame.
 */
package app.ui.dispatch

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.I1Lu4e2811L_2
import app.ui.fraction.FractionTarget
import app.wrapper.WrapperHolder
import com.mivatia.module_book.ui.view.comic.recyclerview.ComicScalingFrame
import com.google.android.material.appbar.AppBarLayout

class AnimatorUpdateDispatcher(
    private val host: Any,
    private val kind: Int,
    private val payload: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val holder = host as WrapperHolder
                val target = holder.inner as I1Lu4e2811L_2
                // The animated value is not read here; each frame only invalidates the parent of
                // target's I丨L.
                val left = target.I丨L
                (left.parent as View).invalidate()
            }
            1 -> {
                val appBar = host as AppBarLayout
                // The animator must yield Float values, which go unchanged to the payload first,
                // then L11丨 if it is a FractionTarget, then the listeners.
                val progress = animation.animatedValue as Float
                (payload as FractionTarget).setFraction(progress)
                (appBar.L11丨 as? FractionTarget)?.setFraction(progress)
                // each registered lift-on-scroll listener gets the same fraction
                val iterator = appBar.I丨Ii.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as FractionTarget).setFraction(progress)
                }
            }
            else -> {
                val frame = host as ComicScalingFrame
                // The payload must be a MotionEvent, whose x and y are passed with every frame's
                // scale.
                val event = payload as MotionEvent
                val scale = animation.animatedValue as Float
                frame.scaleTo(scale, event.x, event.y)
            }
        }
    }
}
