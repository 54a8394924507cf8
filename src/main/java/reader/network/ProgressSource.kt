/*
 * Counts bytes passing through the wrapped source and posts a TaskRunnable for the owning body to
 * the main looper each time the running total has grown.
 */
package reader.network

import app.task.TaskRunnable
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource

class ProgressSource(source: BufferedSource, val progressBody: ProgressResponseBody) :ForwardingSource(source) {
    var totalBytesRead: Long = 0
    var lastReportedBytes: Long = 0
    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead = super.read(sink, byteCount)
        // End of stream (-1) and zero-byte reads add nothing, so the total equals
        // lastReportedBytes and nothing is posted.
        totalBytesRead += if (bytesRead == -1L) 0 else bytesRead
        // 确保不重复报告进度
        if (this.lastReportedBytes != totalBytesRead) {
            lastReportedBytes = totalBytesRead
            ProgressResponseBody.mainHandler.post(TaskRunnable(progressBody, 12, this))
        }
        return bytesRead
    }
}
