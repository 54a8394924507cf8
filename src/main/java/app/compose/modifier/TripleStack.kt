package app.compose.modifier

/**
 * Growable int stack that holds records of three ints, with an in-place
 * quicksort of those records by their first and then second value.
 */
class TripleStack @JvmOverloads constructor(initialCapacity: Int = 10) {
    /**
     * Records start at offsets that are multiples of three only while push and pushQuad are not
     * mixed with pushTriple.
     */
    var data = IntArray(initialCapacity)
    var size = 0

    fun pushTriple(sortKey: Int, nodeIdx: Int, drawOrder: Int) {
        val i = size
        if (i + 3 >= data.size) {
            data = data.copyOf(data.size * 2)
        }
        // The first two stored values already include drawOrder, so sortRange compares these sums,
        // not the raw sortKey and nodeIdx.
        data[i] = sortKey + drawOrder
        data[i + 1] = nodeIdx + drawOrder
        data[i + 2] = drawOrder
        size += 3
    }

    fun push(value: Int) {
        if (size >= data.size) {
            data = data.copyOf(data.size * 2)
        }
        data[size++] = value
    }

    fun pop(): Int = data[--size]

    // Partitions the records from [from] to [to] around the record at [to], then sorts both halves.
    fun sortRange(from: Int, to: Int) {
        if (from >= to) return
        var pivot = from - 3
        var i = from
        while (i < to) {
            val iKey = data[i]
            val toKey = data[to]
            // Equal first values fall back to the second value, and equal records go left of the
            // pivot.
            if (iKey < toKey || (iKey == toKey && data[i + 1] <= data[to + 1])) {
                pivot += 3
                swap(pivot, i)
            }
            i += 3
        }
        // Puts the pivot record at pivot + 3, so both recursive calls leave that record out.
        swap(pivot + 3, to)

        sortRange(from, pivot)
        sortRange(pivot + 6, to)
    }

    fun pushQuad(a: Int, b: Int, c: Int, d: Int) {
        val i = size
        if (i + 4 >= data.size) {
            data = data.copyOf(data.size * 2)
        }
        data[i] = a
        data[i + 1] = b
        data[i + 2] = c
        data[i + 3] = d
        size += 4
    }

    /**
     * a and b are element offsets of record starts, and all three ints move together.
     */
    fun swap(a: Int, b: Int) {
        var temp = data[a]
        data[a] = data[b]
        data[b] = temp

        temp = data[a + 1]
        data[a + 1] = data[b + 1]
        data[b + 1] = temp

        temp = data[a + 2]
        data[a + 2] = data[b + 2]
        data[b + 2] = temp
    }
}
