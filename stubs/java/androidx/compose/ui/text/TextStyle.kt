// Stand-in for Jetpack Compose UI's TextStyle (not served here): colour (0 leaves the content
// colour), size in sp and weight of a text.
package androidx.compose.ui.text

class TextStyle(@JvmField val color: Long = 0L, @JvmField val fontSizeSp: Float = 14f, @JvmField val bold: Boolean = false, @JvmField val shadow: Any? = null) {
    /** TextStyle(color, fontSize, fontWeight, letterSpacing, shadow, textAlign, lineHeight, mask). */
    constructor(color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, shadow: Any?, textAlign: Int, lineHeight: Long, mask: Int) :
        this(color, if (fontSize == 0L) 14f else fontSize.toFloat(), false, shadow)

    companion object {
        /** TextStyle.copy with a mask of the arguments left at their defaults: only the colour is taken. */
        @JvmStatic
        fun copy(
            style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long,
            textAlign: Int, lineHeight: Long, shadow: Any?, platform: Any?, mask: Int
        ): TextStyle = TextStyle(color, style.fontSizeSp, style.bold, style.shadow)

        /** The same copy where a zero colour or size keeps the style's own. */
        @JvmStatic
        fun copyWith(
            style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long,
            textAlign: Int, lineHeight: Long, shadow: Any?, platform: Any?, mask: Int
        ): TextStyle = TextStyle(if (color == 0L) style.color else color, if (fontSize == 0L) style.fontSizeSp else fontSize.toFloat(), style.bold, style.shadow)
    }
}
