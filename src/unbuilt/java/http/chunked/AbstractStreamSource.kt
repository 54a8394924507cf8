/*
 * Base okio Source that reads from an HttpConnection's source through a forwarding timeout, and
 * moves the connection from state 5 to 6 when the body ends or fails. Subclasses own the closed
 * flag and choose when to call finishState.
 */
package http.chunked

import http1.HttpConnection
import java.io.IOException
import okio.Buffer
import okio.ForwardingTimeout
import okio.Source
import okio.Timeout

abstract class AbstractStreamSource(val connection: HttpConnection) : Source {
    var closed = false
    /**
     * Wraps the connection source's timeout; finishState passes it to
     * HttpConnection.detachTimeout.
     */
    val timeout = ForwardingTimeout(connection.source.timeout())

    // Moves the connection from state 5 to state 6; already in state 6 is a no-op.
    fun finishState() {
        if (connection.state == 6) return
        // Any state other than 5 or 6 throws IllegalStateException naming that state.
        if (connection.state != 5) throw IllegalStateException("state: ${this.connection.state}")
        HttpConnection.detachTimeout(connection, timeout)
        connection.state = 6
    }

    override fun read(sink: Buffer, byteCount: Long): Long = try {
        this.connection.source.read(sink, byteCount)
    } catch (e: IOException) {
        // A read failure stops new streams on the allocation and finishes the state before the
        // exception is rethrown.
        this.connection.streamAllocation.noNewStreams()
        finishState()
        throw e
    }

    final override fun timeout(): Timeout = this.timeout
}
