// Stand-in for Jetpack Compose UI's TextStyle (not served here): colour (0 leaves the content
// colour), size in sp and weight of a text.
package androidx.compose.ui.text

class TextStyle(@JvmField val color: Long = 0L, @JvmField val fontSizeSp: Float = 14f, @JvmField val bold: Boolean = false) {
    companion object {
        /** TextStyle.copy with a mask of the arguments left at their defaults: only the colour is taken. */
        @JvmStatic
        fun copy(
            style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long,
            textAlign: Int, lineHeight: Long, shadow: Any?, platform: Any?, mask: Int
        ): TextStyle = TextStyle(color, style.fontSizeSp, style.bold)
    }
}
