/*
 * Walks one of four sources picked by kind: a ViewGroup's children for 0, an IndexedSource for 1,
 * an AbstractList for 2, and an array for any other value, which the array constructor sets to 3.
 * One position counter serves hasNext, next and remove, and only kind 0 supports removal.
 */
package app.ui.dispatch

import android.view.ViewGroup
import collection.IndexedSource
import java.util.NoSuchElementException

class ElementIterator(private val source: Any, private val kind: Int) : MutableIterator<Any?> {
    private var position = 0

    constructor(array: Array<Any?>) : this(array, 3)

    override fun hasNext(): Boolean {
        return when (kind) {
            0 -> position < (source as ViewGroup).childCount
            1 -> position < (source as IndexedSource).size()
            2 -> position < (source as AbstractList<*>).size
            else -> position < (source as Array<*>).size
        }
    }

    override fun next(): Any? {
        return when (kind) {
            0 -> {
                (source as ViewGroup).getChildAt(position++)
                    ?: throw IndexOutOfBoundsException()
            }

            1 -> {
                (source as IndexedSource)[position++]
            }

            2 -> {
                if (!hasNext()) throw NoSuchElementException()
                (source as AbstractList<*>)[position++]
            }

            else -> {
                try {
                    (source as Array<*>)[position++]
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // Stepping back undoes the increment, so after a failed call hasNext still
                    // reports false.
                    position--
                    throw NoSuchElementException(e.message)
                }
            }
        }
    }

    override fun remove() {
        when (kind) {
            // The pre-decrement removes the child that next just returned, so the following next
            // reads the child that slid into its place.
            0 -> (source as ViewGroup).removeViewAt(--position)
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
