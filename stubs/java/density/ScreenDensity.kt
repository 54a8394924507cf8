// Stand-in for Jetpack Compose UI's Density under the name the app's code uses.
package density

class ScreenDensity(val density: Float) {
    /** Dp.roundToPx */
    fun toPixels(dp: Float): Int = Math.round(dp * density)
}
