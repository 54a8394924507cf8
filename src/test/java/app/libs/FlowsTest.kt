/*
 * Collects two channel-backed flows to lists: a BlockChannelFlow whose producer block sends the
 * values, and an IterableFlow that merges several source flows into one. Both are built with the
 * same context, BUFFERED capacity and SUSPEND overflow, so only the source of values differs.
 */
package app.libs

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.BlockChannelFlow
import kotlinx.coroutines.flow.IterableFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The channel flows: one over a block, one merging several flows. */
class FlowsTest {
    @Test
    fun blockFlowRunsItsBlockOnEachCollectionAndAfterFusing() = runBlocking {
        val flow = BlockChannelFlow<Int>({ send(1); send(2) }, EmptyCoroutineContext, Channel.BUFFERED, BufferOverflow.SUSPEND)
        // Collecting runs the block, so both sent values arrive in send order.
        assertEquals(listOf(1, 2), flow.toList())
        // buffer(1) fuses a new capacity into the flow, and the fused flow must still run the same
        // block and deliver both values.
        assertEquals(listOf(1, 2), flow.buffer(1).toList())
    }

    @Test
    fun iterableFlowMergesEveryFlow() = runBlocking {
        val flows = listOf(flowOf(1, 2), flowOf(3))
        val merged = IterableFlow(flows, EmptyCoroutineContext, Channel.BUFFERED, BufferOverflow.SUSPEND)
        // The order across the merged sources is not asserted, so the list is sorted before
        // comparing; every value of every source must appear once.
        assertEquals(listOf(1, 2, 3), merged.toList().sorted())
        // An empty list of sources with capacity 0 still completes, yielding no items.
        assertEquals(emptyList<Int>(), IterableFlow(emptyList<kotlinx.coroutines.flow.Flow<Int>>(), EmptyCoroutineContext, 0, BufferOverflow.SUSPEND).toList())
    }
}
