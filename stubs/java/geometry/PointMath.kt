// Stand-in for Jetpack Compose's Offset and Size packing (not served here): two floats in a long.
package geometry

object PointMath {
    @JvmStatic
    fun isEqual(a: Long, b: Long) = a == b
}

object SizeMath {
    @JvmStatic
    fun width(size: Long) = java.lang.Float.intBitsToFloat((size ushr 32).toInt())

    @JvmStatic
    fun height(size: Long) = java.lang.Float.intBitsToFloat(size.toInt())
}
