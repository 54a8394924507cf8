// Stand-in for Jetpack Compose UI's Offset unpacking (not served here): x in the high 32 bits.
package geometry

object PackedPoints {
    @JvmStatic fun xOf(value: Long): Float = java.lang.Float.intBitsToFloat((value shr 32).toInt())
    @JvmStatic fun yOf(value: Long): Float = java.lang.Float.intBitsToFloat(value.toInt())
}
