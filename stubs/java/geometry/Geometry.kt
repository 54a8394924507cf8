// Stand-in for Compose's packed Offset and Size readers (Compose for Android is not served here).
package geometry

object Offsets {
    fun x(packed: Long) = Float.fromBits((packed shr 32).toInt())
    fun y(packed: Long) = Float.fromBits(packed.toInt())
}

object Sizes {
    fun width(packed: Long) = Offsets.x(packed)
    fun height(packed: Long) = Offsets.y(packed)
}
