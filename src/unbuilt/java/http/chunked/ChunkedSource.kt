/*
 * Source for a chunked body that reads through AbstractStreamSource, latches eof on the first -1,
 * and after that returns -1 without touching the connection.
 */
package http.chunked

import http1.HttpConnection
import okio.Buffer

class ChunkedSource(connection: HttpConnection) : AbstractStreamSource(connection) {
    var eof: Boolean = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        return when {
            byteCount < 0L -> throw IllegalArgumentException("byteCount < 0: $byteCount")
            this.closed -> throw IllegalStateException("closed")
            this.eof -> return -1L
            else -> {
                val read = super.read(sink, byteCount)
                if (read == -1L) {
                    this.eof = true
                    // finishState runs once at end of stream, and close skips it after eof.
                    finishState()
                    return -1L
                }
                read
            }
        }
    }

    override fun close() {
        if (!this.closed) {
            if (!this.eof) {
                // Closing before eof still finishes the connection state.
                finishState()
            }
            this.closed = true
        }
    }
}
