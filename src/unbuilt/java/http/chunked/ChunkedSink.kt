/*
 * Sink that frames each write as a chunk on the connection's sink: hex length, CRLF, payload,
 * CRLF. close writes the terminating zero-length chunk once, detaches the timeout and sets the
 * connection state to 3, and any write after that throws.
 */
package http.chunked

import http1.HttpConnection
import okio.Buffer
import okio.ForwardingTimeout
import okio.Sink
import okio.Timeout

class ChunkedSink(val connection: HttpConnection) : Sink {
    val timeout: ForwardingTimeout = ForwardingTimeout(this.connection.sink.timeout())
    var closed: Boolean = false

    override fun timeout(): Timeout {
        return this.timeout
    }

    override fun write(source: Buffer, byteCount: Long) {
        if (this.closed) {
            throw IllegalStateException("closed")
        } else if (byteCount != 0L) {
            this.connection.sink.writeHexadecimalUnsignedLong(byteCount)
            this.connection.sink.writeUtf8("\r\n")
            this.connection.sink.write(source, byteCount)
            this.connection.sink.writeUtf8("\r\n")
        }
    }

    @Synchronized
    override fun flush() {
        // Flushing after close is ignored.
        if (!this.closed) {
            this.connection.sink.flush()
        }
    }

    @Synchronized
    override fun close() {
        if (!closed) {
            // Setting the flag makes later close calls no-ops.
            closed = true
            connection.sink.writeUtf8(END_CHUNK)
            HttpConnection.detachTimeout(connection, timeout)
            connection.state = 3
        }
    }

    companion object {
        private const val END_CHUNK = "0\r\n\r\n"
    }
}
