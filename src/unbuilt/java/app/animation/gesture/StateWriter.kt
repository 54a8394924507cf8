/*
 * For each item, sends the host's pending entry and the fixed value through GestureHost.send.
 */
package app.animation.gesture

class StateWriter(private val value: Long) : suspend (FlingDelta) -> Unit {
    override suspend fun invoke(item: FlingDelta) {
        GestureHost.send(item.host, item.host.pending, value, 1)
    }
}
