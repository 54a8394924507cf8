// Stand-in for Jetpack Compose's Color.copy(alpha) (not served here), on ARGB colours.
package graphics

object ColorMath {
    /** The colour with its alpha scaled by [alpha], e.g. 0xFF000000 at 0.5 gives 0x7F000000. */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long =
        (color and 0xFFFFFFL) or (((color ushr 24 and 0xFF) * alpha).toLong() shl 24)
}
