/*
 * Forwards each emitted value with this collector's index to target, picking the call by strategy,
 * and yields after every emission.
 */
package androidx.paging

import coroutines.CoroutineLauncher
import host.Host
import kotlin.collections.IndexedValue
import kotlinx.coroutines.flow.FlowCollector

class IndexedFlowCollector(
    @JvmField val index: Int,
    @JvmField val strategy: Int,
    @JvmField val target: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Strategies 0 and 1 pass index and value separately; any other wraps them in
        // IndexedValue. A target of the wrong type for its strategy fails the cast.
        when (strategy) {
            0, 1 -> {
                val transform = target as u4e28u4e28LllL_2
                transform.IL1Iii(index, value)
                CoroutineLauncher.yield()
            }
            else -> {
                val channel = target as Host
                channel.emit(IndexedValue(index, value))
                CoroutineLauncher.yield()
            }
        }
    }
}
