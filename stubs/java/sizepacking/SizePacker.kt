// Stand-in for Compose's packed Size (Compose for Android is not served here): two floats in one long.
package sizepacking

object SizePacker {
    fun pack(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}
