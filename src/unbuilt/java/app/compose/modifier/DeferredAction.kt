/*
 * Runs a deferred step chosen by kind against owner: kind 0 sets delay on a reference opened from
 * a Session's store, kind 1 reserves a Channel slot and writes, and any other kind takes delay
 * from a Buffer.
 */
package app.compose.modifier

import buffering.Buffer
import outcome.Completion
import transport.Channel

import java.io.IOException

class DeferredAction(val kind: Int, val delay: Long, val owner: Any) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // The !! throws NullPointerException if no reference is opened.
                val reference = (owner as Session).store().openReference()!!
                reference.setDelay(delay)
                return Completion.INSTANCE
            }
            1 -> {
                val channel = owner as Channel
                val denied: Boolean
                // Reserve the next slot unless pending is still below reserved
                synchronized(channel) {
                    val pending = channel.pending
                    val reserved = channel.reserved
                    if (pending >= reserved) {
                        denied = false
                        channel.reserved = reserved + 1L
                    } else denied = true
                }
                // A denied reservation reports onError(null) and returns -1L instead of delay.
                if (denied) {
                    channel.onError(null)
                    return -1L
                }
                // Write failures go to onError and are not rethrown, so delay is still returned.
                try {
                    channel.writer.write(1, 0, false)
                } catch (error: IOException) {
                    channel.onError(error)
                }
                return delay
            }
        }
        return (owner as Buffer).take(delay)
    }
}
