/*
 * Animates the owner's fadeAlpha down to 0 over a 150 ms tween, suspending until that animation
 * ends or is cancelled.
 */
package app.home.tabs

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

class FadeOutAnimation(val owner: FadeState) {

    suspend fun run() {
        val anim : TweenSpec<Float> = tween(durationMillis = 150, easing = androidx.compose.animation.core.llliI_2.ILil)

        owner.fadeAlpha.animateTo(targetValue = 0f, animationSpec = anim)
    }
}
