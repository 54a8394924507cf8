/*
 * An ordered pair whose equality and hash depend on both elements in order, so (a, b) and (b, a)
 * differ.
 */
package androidx.compose.animation.core

import androidx.compose.material3.internal.I1I_2

class SegmentImpl(val first: Any?, val second: Any?) : iI_2 {
    fun matches(a: I1I_2, b: I1I_2): Boolean = a == first && b == second

    override fun equals(other: Any?): Boolean {
        if (other is SegmentImpl) {
            if (first == other.first) {
                if (second == other.second) {
                    return true
                }
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val elem1 = first?.hashCode() ?: 0
        val elem2 = second?.hashCode() ?: 0
        // A null element hashes as 0, and element hashes 1 and 2 give 1*31 + 2 = 33.
        return elem1 * 31 + elem2
    }
}
