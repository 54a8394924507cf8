/*
 * Orders values by their own Comparable ordering: ordering 0 is ascending, and any other value
 * swaps the operands to give descending order.
 */
package app.util.comparator

class NaturalOrderComparator(private val ordering: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        return when (this.ordering) {
            // Throws ClassCastException when the left operand is not Comparable.
            0 -> (a as Comparable<Any?>).compareTo(b)
            else -> (b as Comparable<Any?>).compareTo(a)
        }
    }

    /**
     * Returns a shared companion instance rather than wrapping this one.
     */
    override fun reversed(): Comparator<Any> {
        return when (this.ordering) {
            0 -> DESCENDING
            else -> ASCENDING
        }
    }

    companion object {
        val ASCENDING: Comparator<Any> = NaturalOrderComparator(0)
        val DESCENDING: Comparator<Any> = NaturalOrderComparator(1)
    }
}
