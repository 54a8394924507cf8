// Stand-in for a class of merged static helpers (a library class not served here): media3's search
// for the player's current period in a queue.
package androidx.appcompat.widget

import com.google.common.collect.ImmutableList

object u4e28lu4e28_2 {
    /** The queue's playing period, when the queue is not empty; else none. */
    @JvmStatic
    fun ILL(player: Any?, queue: ImmutableList<*>?, playing: Any?, period: Any?): Any? =
        if (queue.isNullOrEmpty()) null else playing
}
