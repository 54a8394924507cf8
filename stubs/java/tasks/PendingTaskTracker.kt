// Stand-in for a library's pending-work counter (not served here): counts outstanding tasks and
// releases its waiters when the count reaches zero.
package tasks

class PendingTaskTracker(var pendingTasks: Long) {
    val lock = Any()
    var invalidated = false
    var released = false
    var failure: Throwable? = null

    fun release() {
        released = true
    }

    fun notifyInvalidated(error: Throwable) {
        invalidated = true
        failure = error
    }
}
