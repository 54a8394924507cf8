/*
 * An EnumEntries list backed by an enum's constant array, where lookups use each constant's
 * ordinal as its index instead of scanning. The file-level suppressions let it implement the
 * sealed EnumEntries and reach the internal proxy and index check. Serialization writes an
 * EnumEntriesSerializationProxy in place of the list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE", "SEALED_INHERITOR_IN_DIFFERENT_MODULE")

package enums

import java.io.Serializable
import kotlin.collections.AbstractList
import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesSerializationProxy

class EnumEntriesList<T : Enum<T>>(@JvmField val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        // An index outside the array throws IndexOutOfBoundsException.
        AbstractList.checkElementIndex(index, entries.size)
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        // A constant sits at its own ordinal, so only that slot is compared by identity; an
        // ordinal past the array gives null and therefore false.
        val target = entries.getOrNull(element.ordinal)
        return target === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    // Every constant occurs once, so the last index is the first one
    override fun lastIndexOf(element: T): Int {
        return indexOf(element)
    }

    private fun writeReplace(): Any {
        return EnumEntriesSerializationProxy(entries)
    }

}
