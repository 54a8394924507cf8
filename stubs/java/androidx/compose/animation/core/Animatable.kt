// Stand-in for Jetpack Compose's Animatable, AnimationVector1D, TweenSpec and its easings (not
// served here): an animated value that takes its target at once.
package androidx.compose.animation.core

class AnimationVector1D

class TweenSpec<T>(val durationMillis: Int = 300, val easing: (Float) -> Float = { it })

class Animatable<T, V>(initialValue: T, @Suppress("UNUSED_PARAMETER") converter: Any?) {
    var value: T = initialValue
        private set

    suspend fun animateTo(targetValue: T, animationSpec: TweenSpec<T>) {
        value = targetValue
    }
}

fun Animatable(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue, null)

/** The easings, under the names the app's code uses. */
object llliI_2 {
    @JvmField
    val ILil: (Float) -> Float = { it }
}
