/*
 * Source for a body of known length that caps each read at bytesRemaining, counts down and
 * finishes the connection state when the count reaches zero, including when the length is zero at
 * construction.
 */
package http.chunked

import http1.HttpConnection
import util.Util
import java.net.ProtocolException
import java.util.concurrent.TimeUnit
import okio.Buffer

class FixedLengthSource(val httpConnection: HttpConnection, var bytesRemaining: Long) : AbstractStreamSource(httpConnection) {
    init {
        if (bytesRemaining == 0L) {
            finishState()
        }
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        if (byteCount < 0) throw IllegalArgumentException("byteCount < 0: $byteCount")
        if (this.closed) throw IllegalStateException("closed")
        // Once the count is zero, reads report end of stream without calling the connection.
        if (this.bytesRemaining == 0L) return -1
        // For example, with 10 bytes left and byteCount 8192, at most 10 bytes are requested, so a
        // read never goes past the body's end.
        val read = super.read(sink, minOf(this.bytesRemaining, byteCount))
        // End of stream before the count is met means a truncated body: the connection takes no
        // new streams, and a ProtocolException is thrown after the state is finished.
        if (read == -1L) {
            this.httpConnection.streamAllocation.noNewStreams()
            val protocolException = ProtocolException("unexpected end of stream")
            finishState()
            throw protocolException
        }
        bytesRemaining -= read
        if (bytesRemaining == 0L) finishState()
        return read
    }

    override fun close() {
        if (!this.closed) {
            // Unread bytes that cannot be discarded leave the connection unusable for new streams.
            if (this.bytesRemaining != 0L && !Util.discard(this, TimeUnit.MILLISECONDS)) {
                this.httpConnection.streamAllocation.noNewStreams()
                finishState()
            }
            this.closed = true
        }
    }
}
