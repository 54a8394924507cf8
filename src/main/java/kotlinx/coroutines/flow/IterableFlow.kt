/*
 * Merges a collection of flows into one channel-backed flow. Each source flow is collected in its
 * own child coroutine, and all of them send into the same channel, so values interleave in arrival
 * order.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package kotlinx.coroutines.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.launch

open class IterableFlow<T>(
    private val iterable: Iterable<Flow<T>>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        IterableFlow(iterable, context, capacity, onBufferOverflow)

    // The produced channel always suspends on a full buffer
    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> =
        scope.produce(context, capacity) { collectTo(this) }

    /**
     * Returns right after launching; the producer scope still waits for every launched collection
     * before its channel closes.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) {
        val collector = SendingCollector(scope)
        for (value in iterable) {
            // A failure in one child cancels the producer scope and the other collections.
            scope.launch { value.collect(collector) }
        }
    }
}
