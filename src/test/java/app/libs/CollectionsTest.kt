/*
 * Unit tests without Android for collection helpers. NaturalOrderComparator's two directions,
 * EnumEntriesList over part of an enum, ListCursor editing a list around its position, and
 * ListNode skipping removed neighbours when a node is removed. Node lets a test mark a node
 * removed by hand, so the links that remove builds can be checked directly.
 */
package app.libs

import app.util.comparator.NaturalOrderComparator
import app.util.lockfree.ListNode
import enums.EnumEntriesList
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import util.cursor.ListCursor

/** Natural-order comparison, enum entries, the list cursor and lock-free node removal. */
class CollectionsTest {
    /**
     * A ListNode whose removed state is a plain flag the test sets.
     */
    private class Node(prev: ListNode?, var removed: Boolean = false) : ListNode(prev) {
        override val isRemoved: Boolean get() = removed
    }

    @Test
    fun naturalOrderSortsBothWaysAndRejectsMixedTypes() {
        val values = mutableListOf<Any>(3, 1, 2)
        values.sortWith(NaturalOrderComparator.ASCENDING)
        assertEquals(listOf(1, 2, 3), values)
        values.sortWith(NaturalOrderComparator.ASCENDING.reversed())
        assertEquals(listOf(3, 2, 1), values)
        // Reversing DESCENDING gives back the same ASCENDING instance, not a new comparator.
        assertSame(NaturalOrderComparator.ASCENDING, NaturalOrderComparator.DESCENDING.reversed())
        // Comparing an Int with a String fails with ClassCastException rather than ordering mixed
        // types.
        assertThrows(ClassCastException::class.java) { NaturalOrderComparator.ASCENDING.compare(1, "a") }
    }

    @Test
    fun enumEntriesFindConstantsByOrdinal() {
        // Holds only NANOSECONDS, MICROSECONDS and MILLISECONDS, at indexes 0 to 2.
        val entries = EnumEntriesList(TimeUnit.values().copyOfRange(0, 3))
        assertEquals(TimeUnit.MICROSECONDS, entries[1])
        assertEquals(2, entries.lastIndexOf(TimeUnit.MILLISECONDS))
        // DAYS is outside the three held constants, so contains is false and indexOf gives -1.
        assertFalse(entries.contains(TimeUnit.DAYS))
        assertEquals(-1, entries.indexOf(TimeUnit.DAYS))
        assertThrows(IndexOutOfBoundsException::class.java) { entries[3] }
    }

    @Test
    fun listCursorAddsRemovesAndSetsAroundItsIndex() {
        val list = mutableListOf<Any?>("a", "b", "c")
        val cursor = ListCursor(1, list)
        // The cursor starts before index 1. add inserts "x" there, giving a, x, b, c, and moves
        // past it, so next returns "b".
        cursor.add("x")
        assertEquals("b", cursor.next())
        cursor.set("y")
        assertEquals(listOf("a", "x", "y", "c"), list)
        // remove drops the element that next last returned, "y", so "x" is the one before the
        // cursor.
        cursor.remove()
        assertEquals(listOf("a", "x", "c"), list)
        assertTrue(cursor.hasPrevious())
        assertEquals("x", cursor.previous())
    }

    @Test
    fun removingANodeLinksItsLiveNeighbours() {
        val a = Node(null)
        val b = Node(a, removed = true)
        val c = Node(b, removed = true)
        val d = Node(c)
        ListNode.nextUpdater[a] = b
        ListNode.nextUpdater[b] = c
        ListNode.nextUpdater[c] = d
        // Removing c skips every removed node on both sides. a's next becomes d and d's prev
        // becomes a, passing over b as well.
        c.remove()
        assertSame(d, a.getNext())
        assertSame(a, ListNode.prevUpdater[d])
        // A node with no successor stays where it is.
        d.remove()
        assertSame(d, a.getNext())
    }
}
