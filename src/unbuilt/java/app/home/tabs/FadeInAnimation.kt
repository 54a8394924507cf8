/*
 * Animates the owner's fadeInAlpha up to 1 over a 225 ms tween, suspending until that animation
 * ends or is cancelled.
 */
package app.home.tabs

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

class FadeInAnimation(val owner: FadeState) {

    suspend fun run() {
        val anim : TweenSpec<Float> = tween(durationMillis = 225, easing = androidx.compose.animation.core.llliI_2.IL1Iii)

        owner.fadeInAlpha.animateTo(targetValue = 1f, animationSpec = anim)
    }
}
