/*
 * Keeps one untyped map field plus three integers, and each method reads them under its own
 * interpretation. Built from a MapBuilder, it records the builder's modCount, sets lastIndex to -1
 * and moves index to the first slot whose presence value is not negative. hasNext, remove and
 * checkForComodification then treat map as that builder. readShort treats map as a ByteBuffer with
 * lastIndex as a base offset, and setViewTagAndDelegate compares the SDK level with lastIndex,
 * stores values as view tags keyed by index and uses map as a Class filter. Subclasses supply the
 * reading, comparing and writing of view tags.
 */
package app.ui.dispatch

import android.os.Build
import android.view.View
import app.fontfamily.ArrayPool
import java.nio.ByteBuffer
import java.util.ConcurrentModificationException
import kotlin.collections.builders.MapBuilder

abstract class MapBuilderIterator {
    @JvmField
    var map: Any? = null
    @JvmField
    var index = 0
    @JvmField
    var lastIndex = 0
    @JvmField
    var expectedModCount = 0

    constructor() {
        // Lazily create the shared instance
        if (ArrayPool.instance == null) {
            ArrayPool.instance = ArrayPool(7)
        }
    }

    constructor(map: MapBuilder<*, *>) {
        this.map = map
        lastIndex = -1
        expectedModCount = map.modCount
        advanceToPresent()
    }

    constructor(marker: Int)

    // Reads the short at the given offset, or 0 when the offset is out of range
    fun readShort(offset: Int): Int {
        // For example, with lastIndex 4 and expectedModCount 10, offset 2 reads the short at byte
        // 6, while offset 10 returns 0.
        if (offset < expectedModCount) return (map as ByteBuffer).getShort(lastIndex + offset).toInt()
        return 0
    }

    fun checkForComodification() {
        if ((map as MapBuilder<*, *>).modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
    }

    abstract fun readViewTag(view: View): Any?

    abstract fun shouldUpdateTag(oldValue: Any?, newValue: Any?): Boolean

    abstract fun writeViewTag(
        view: View,
        value: Any?
    )

    operator fun hasNext(): Boolean {
        return index < (map as MapBuilder<*, *>).length
    }

    fun setViewTagAndDelegate(view: View, value: Any?) {
        if (Build.VERSION.SDK_INT >= lastIndex) {
            writeViewTag(view, value)
        } else {
            val current: Any? = if (Build.VERSION.SDK_INT >= lastIndex) {
                readViewTag(view)
            } else {
                val tag = view.getTag(index)
                if ((map as Class<*>).isInstance(tag)) tag else null
            }
            if (shouldUpdateTag(current, value)) {
                val delegate = ViewAccessibility.getAccessibilityDelegate(view)
                val wrapper: AccessibilityDelegateCompatWrapper? = if (delegate == null) {
                    null
                } else if (delegate is ViewAccessibilityDelegate) {
                    delegate.wrapped
                } else {
                    AccessibilityDelegateCompatWrapper(delegate)
                }
                ViewAccessibility.setAccessibilityDelegate(view, wrapper ?: AccessibilityDelegateCompatWrapper())
                view.setTag(index, value)
                ViewAccessibility.notifyAccessibilityStateChanged(expectedModCount, view)
            }
        }
    }

    fun advanceToPresent() {
        while (index < (map as MapBuilder<*, *>).length && (map as MapBuilder<*, *>).presenceArray[index] < 0) {
            index++
        }
    }

    fun remove() {
        checkForComodification()
        check(lastIndex != -1) {
            "Call next() before removing element from the iterator."
        }
        val map = map as MapBuilder<*, *>
        map.checkIsMutable()
        map.removeEntryAt(lastIndex)
        // Resetting to -1 makes a second remove without a next in between fail the check above.
        // Resyncing modCount keeps this iterator's own removal from counting as a concurrent
        // change.
        lastIndex = -1
        expectedModCount = map.modCount
    }
}
