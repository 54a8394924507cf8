// Stand-in for Material ripple's DefaultTweenSpec (not served here) under the name the app's code
// uses: a 15 ms linear tween.
package app.home.tabs

import androidx.compose.animation.core.TweenSpec

object IndicatorSpecs {
    @JvmField
    val DEFAULT = TweenSpec<Float>(15)
}
