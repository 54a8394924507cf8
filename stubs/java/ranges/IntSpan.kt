// Stand-in for kotlin's IntProgression and its iterator under the names the app's code uses.
package ranges

class IntSpan(val first: Int, val last: Int, val step: Int) : Iterable<Int> {
    override fun iterator(): Iterator<Int> = IntSpanIterator(first, last, step)
}

class IntSpanIterator(first: Int, private val last: Int, private val step: Int) : kotlin.collections.u4e28u4e28u4e281u4e28_2() {
    private var next = first
    val hasNextValue: Boolean get() = if (step > 0) next <= last else next >= last

    override fun IL1Iii(): Int {
        val value = next
        next += step
        return value
    }
}
