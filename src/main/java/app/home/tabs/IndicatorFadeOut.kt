/*
 * Animates the owner controller's alpha Animatable down to 0 with the given tween, suspending
 * until that animation ends or is cancelled.
 */
package app.home.tabs

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec

class IndicatorFadeOut(val owner : TabController, val spec : TweenSpec<Float>) {

    suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        (owner.alpha as Animatable<Float, AnimationVector1D>)
            .animateTo(0f, spec)
    }
}
