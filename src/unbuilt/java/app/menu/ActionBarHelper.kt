/*
 * Abstract base whose two untyped fields, activity and state, hold whatever the chosen constructor
 * puts there: an activity, a context, a list of ItemSlot, sparse int arrays or a two-int array.
 * Each helper casts these fields to the type it expects, so it works only on instances built by
 * the matching constructor. The span helpers lay items into rows by span size, wrapMenuItem caches
 * one wrapper per menu item, and receiver registration always drops any earlier receiver first.
 */
package app.menu

import android.content.Context
import android.content.IntentFilter
import android.util.SparseIntArray
import android.view.MenuItem
import androidx.appcompat.app.l1IIi1u4e28_2
import collections.SimpleMap
import menuitems.WrappableMenuItem
import menuwrap.MenuItemWrapper
import receivers.ChangeReceiver

abstract class ActionBarHelper {

    @JvmField
    var activity: Any? = null

    @JvmField
    var state: Any? = null

    constructor(context: Context) {
        state = context
    }

    constructor(activity: l1IIi1u4e28_2) {
        this.activity = activity
    }

    constructor(size: Int) {
        activity = ArrayList<ItemSlot>().apply {
            repeat(size) { add(ItemSlot()) }
        }
    }

    /**
     * Kind 3 puts a SparseIntArray in both fields, which clearCache relies on. Any other kind puts
     * a two-int buffer in activity, which fillPair relies on.
     */
    constructor(kind: Int, flag: Boolean) {
        when (kind) {
            3 -> {
                state = SparseIntArray()
                activity = SparseIntArray()
            }
            else -> activity = IntArray(2)
        }
    }

    abstract fun onAttach()
    abstract fun onDetach()
    abstract fun getItemCount(): Int
    abstract fun getSpanSize(position: Int): Int
    abstract fun getRange(orientation: Int): IntArray
    abstract fun getSpanRange(orientation: Int): IntArray

    fun getText(): String = state as String

    /**
     * Counts full rows, where a row closes when the sizes reach maxSpanCount exactly or would
     * overflow it. lastSize is the span reported for index totalCount, one past the loop. Example
     * with every size 2 and max 3: the running total goes 2, 4 (so one line, restart at 2), 4 (two
     * lines, restart at 2), and 2+2>3 gives 3.
     */
    fun countLines(totalCount: Int, maxSpanCount: Int): Int {
        val lastSize = getSpanSize(totalCount)
        var lines = 0
        var totalSize = 0
        for (i in 0 until totalCount) {
            val size = getSpanSize(i)
            totalSize += size
            if (totalSize == maxSpanCount) {
                totalSize = 0
                lines++
            } else if (totalSize > maxSpanCount) {
                totalSize = size
                lines++
            }
        }
        return if (totalSize + lastSize > maxSpanCount) {
            lines + 1
        } else {
            lines
        }
    }

    /**
     * Returns the column where the item at position starts, found by replaying the row packing of
     * all earlier items. Example with max 4 and sizes 1,1,2: the total before position 2 is 2, and
     * 2+2 does not exceed 4, so the result is 2. With sizes 1,2,2 the total is 3, and 3+2>4 moves
     * the item to a new row at 0.
     */
    fun alignOffset(position: Int, maxSpanCount: Int): Int {
        val size = getSpanSize(position)
        if (size == maxSpanCount) return 0
        var totalSize = 0
        for (i in 0 until position) {
            val spanSize = getSpanSize(i)
            totalSize += spanSize
            if (totalSize == maxSpanCount) {
                totalSize = 0
            } else if (totalSize > maxSpanCount) {
                totalSize = spanSize
            }
        }
        return if (totalSize + size > maxSpanCount) 0 else totalSize
    }

    /**
     * Only WrappableMenuItem instances are wrapped, and others come back unchanged. The cache map
     * is created lazily in activity, and state must hold a Context. Repeat calls for the same item
     * return the same wrapper.
     */
    fun wrapMenuItem(menuItem: MenuItem): MenuItem {
        if (menuItem is WrappableMenuItem) {
            if (activity == null) {
                activity = SimpleMap<WrappableMenuItem, MenuItem>(0)
            }
            @Suppress("UNCHECKED_CAST")
            val map = activity as SimpleMap<WrappableMenuItem, MenuItem>

            var wrapped = map.get(menuItem)
            if (wrapped == null) {
                wrapped = MenuItemWrapper(state as Context, menuItem)
                map.put(menuItem, wrapped)
            }
            return wrapped
        }
        return menuItem
    }

    /**
     * Rejects negative or equal keys with null. Otherwise it writes into the one shared buffer and
     * returns it, so each call overwrites the array returned by earlier calls.
     */
    fun fillPair(key1: Int, key2: Int): IntArray? {
        if (key1 < 0 || key2 < 0 || key1 == key2) {
            return null
        }

        (activity as IntArray).run {
            this[0] = key1
            this[1] = key2
            return this
        }
    }

    abstract fun setListener(listener: ViewVisibilityListener?)
    abstract fun dispose()
    abstract fun buildFilter(): IntentFilter
    abstract fun update()

    fun registerReceiver() {
        unregisterReceiver()
        val filter = buildFilter()
        // When the filter has no actions, the method still leaves any earlier receiver
        // unregistered.
        if (filter.countActions() == 0) return

        // If state held a receiver, unregisterReceiver has just set it to null, so a new
        // ChangeReceiver is built here.
        val receiver = state as ChangeReceiver? ?: ChangeReceiver(this, 2)
        state = receiver
        (activity as l1IIi1u4e28_2).apply {
            L11丨丨丨1.registerReceiver(receiver, filter)
        }
    }

    /**
     * IllegalArgumentException from the platform is swallowed, so calling this twice is harmless.
     * state is cleared only when it held a receiver.
     */
    fun unregisterReceiver() {
        val localReceiver = state as ChangeReceiver?
        localReceiver?.let {
            try {
                (activity as l1IIi1u4e28_2).L11丨丨丨1.unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
                // The receiver was not registered.
            }
            state = null
        }
    }

    abstract fun onStart()
    abstract fun onStop()

    fun clearCache() {
        (state as SparseIntArray).clear()
    }

    companion object {
        /**
         * Computes the difference divided by value2 as a float, for example (10 - 4) / 4 = 1.5. A
         * zero value2 gives infinity or NaN rather than throwing.
         */
        @JvmStatic
        fun ratio(value1: Int, ratio: Int, value2: Int): Float {
            return (value1 - ratio) / value2.toFloat()
        }
    }
}
