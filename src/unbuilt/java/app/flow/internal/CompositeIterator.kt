package app.flow.internal

import app.model.Tagged
import app.ui.dispatch.ElementIterator
import app.ui.trim.ItemCollection
import trie.EntryNodeIterator
import trie.TrieMap
import trie.TrieMapIterator
import trie.TrieNodeIterator

/**
 * Iterator over one of three sources, chosen by the constructor: an array, the items of an
 * [ItemCollection], or the entries of a [TrieMap].
 */
class CompositeIterator : MutableIterator<Any?>, Tagged {
    /** 0 for an array, 1 for an [ItemCollection], 2 for a [TrieMap]. */
    @JvmField
    val kind: Int

    /**
     * This is set once per constructor, and its type must match kind because the methods cast by
     * it.
     */
    @JvmField
    val delegate: Iterator<*>

    constructor(array: Array<Any?>) {
        kind = 0
        delegate = ElementIterator(array)
    }

    constructor(collection: ItemCollection) {
        kind = 1
        delegate = collection.items.iterator()
    }

    constructor(map: TrieMap) {
        kind = 2
        // One node iterator per trie level, each reporting back to this iterator.
        val nodeIterators = Array<TrieNodeIterator>(8) { EntryNodeIterator(this) }
        delegate = TrieMapIterator(map, nodeIterators)
    }

    override fun hasNext(): Boolean {
        // Any kind other than 0 or 1 is handled as the TrieMap source.
        return when (kind) {
            0 -> (delegate as ElementIterator).hasNext()
            1 -> delegate.hasNext()
            else -> (delegate as TrieMapIterator).hasMore
        }
    }

    override fun next(): Any? {
        return when (kind) {
            0 -> (delegate as ElementIterator).next()
            1 -> delegate.next()
            else -> (delegate as TrieMapIterator).next()
        }
    }

    override fun remove() {
        when (kind) {
            // Only the TrieMap source supports removal; array and collection sources always throw.
            0 -> throw UnsupportedOperationException()
            1 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            else -> (delegate as TrieMapIterator).remove()
        }
    }
}
