// Stand-in for a class of shared static state of a library not served here: a buffer made once.
package androidx.compose.animation.core

object llu4e28L1ii_2 {
    @JvmField
    var iIi1: FloatArray? = null
}
