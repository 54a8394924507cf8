// Stand-in for a collection library's indexed list type (not in this tree): what ElementIterator's
// kind 1 reads, its size and the item at an index.
package collection

interface IndexedSource {
    fun size(): Int

    operator fun get(index: Int): Any?
}
