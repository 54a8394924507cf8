// Stand-in for Jetpack Compose UI graphics (not served here): a colour is its ARGB value in a
// Long; shapes are plain markers.
package androidx.compose.ui.graphics

data class Color(val value: Long) {
    companion object {
        /** The content colours of the dark and the light theme. */
        @JvmField val darkValue = 0xFFFFFFFF
        @JvmField val lightValue = 0xFF000000
        @JvmField val CLEAR = 0x00000000L
        @JvmField val DARK = 0xFF000000
        @JvmField val LIGHT = 0xFFFFFFFF
        @JvmField val MUTED = 0xFF9E9E9E

        @JvmStatic fun alphaOf(color: Long): Float = ((color shr 24) and 0xFF) / 255f

        @JvmStatic fun withAlpha(color: Long, alpha: Float): Long =
            (color and 0xFFFFFF) or (Math.round(alpha.coerceIn(0f, 1f) * 255).toLong() shl 24)
    }
}

interface Shape

object RectangleShape : Shape

class RoundedShape(val cornerDp: Float) : Shape
