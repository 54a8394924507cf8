/*
 * Holds a doubly linked node whose next and prev links are read and swapped only through the two
 * field updaters. remove finds the nearest live neighbour on each side and joins them, retrying
 * when a neighbour is removed mid-splice.
 */
package app.util.lockfree

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * [链表节点]
 *
 * 用于构建无锁链表的节点类，通过使用AtomicReferenceFieldUpdater来实现线程安全。
 */
abstract class ListNode(prev: ListNode?) {
    @Volatile
    private var `_next$volatile`: Any? = null

    @Volatile
    private var `_prev$volatile`: Any? = prev

    abstract val isRemoved: Boolean

    fun unlinkPrev() {
        prevUpdater.set(this, null)
    }

    fun getNext(): ListNode? {
        val value = nextUpdater[this]
        // A next equal to Sentinel.marker reads as no next.
        return if (value === Sentinel.marker) null else value as ListNode?
    }

    // 跳过前后已移除的节点，把存活的前驱与后继直接相连
    fun remove() {
        // A node without a readable next stays linked.
        if (this.getNext() == null) {
            return
        }
        while (true) {
            val unlinkedPrev: ListNode?
            var prev = prevUpdater[this] as ListNode?
            while (prev != null && prev.isRemoved) {
                prev = prevUpdater[prev] as ListNode?
            }
            unlinkedPrev = prev
            var next = this.getNext()!!
            while (next.isRemoved) {
                next = next.getNext() ?: break
            }
            while (true) {
                val oldPrev = prevUpdater[next]
                // A successor whose prev is already null keeps null; otherwise it points back to
                // the live predecessor.
                val newPrev = if (oldPrev == null) null else unlinkedPrev
                if (!prevUpdater.compareAndSet(next, oldPrev, newPrev)) {
                    continue
                }
                if (unlinkedPrev != null) {
                    nextUpdater[unlinkedPrev] = next
                }
                // If a chosen neighbour was removed during the splice, start over with fresh
                // neighbours.
                if (next.isRemoved && next.getNext() != null || unlinkedPrev?.isRemoved == true) {
                    break
                }
                return
            }
        }
    }

    companion object {
        @JvmField
        val nextUpdater: AtomicReferenceFieldUpdater<ListNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                ListNode::class.java, Any::class.java, "_next\$volatile"
            )

        /**
         * The field names passed to newUpdater must match the volatile properties' JVM names, or
         * creating the updater fails.
         */
        @JvmField
        val prevUpdater: AtomicReferenceFieldUpdater<ListNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                ListNode::class.java, Any::class.java, "_prev\$volatile"
            )
    }
}
