// Stand-in for Jetpack Compose UI graphics (not served here): a colour is its ARGB value in a
// Long; shapes are plain markers.
package androidx.compose.ui.graphics

data class Color(val value: Long) {
    companion object {
        /** The content colours of the dark and the light theme. */
        @JvmField val darkValue = 0xFFFFFFFF
        @JvmField val lightValue = 0xFF000000
    }
}

interface Shape

object RectangleShape : Shape

class RoundedShape(val cornerDp: Float) : Shape
