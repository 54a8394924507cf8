/*
 * Exercises four helpers through their public members: the TaskQueue buffer and its blocking-task
 * counter, the acknowledgement checks of WindowCounter, its day and night computation, and the
 * per-name thread lock and lock file of FileLockGuard. The queue tests rely on addToBuffer
 * returning null when it stores a task and returning the task itself when it cannot.
 */
package app.libs

import app.dispatch.Task
import app.dispatch.TaskQueue
import app.filelock.FileLockGuard
import app.window.WindowCounter
import java.io.File
import java.nio.file.Files
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The task ring buffer, the flow-control window, the twilight calculator and the file lock. */
class SchedulingTest {
    /**
     * Builds a do-nothing task whose only varying property is whether it is blocking.
     */
    private fun task(blocking: Boolean) = object : Task(0, blocking) {
        override fun run() {}
    }

    @Test
    fun taskQueueHandsTasksOutInOrderAndCountsBlockingOnes() {
        val queue = TaskQueue()
        val first = task(true)
        val second = task(false)
        val third = task(false)
        listOf(first, second, third).forEach { assertNull(queue.addToBuffer(it)) }
        // Only the first of the three tasks is blocking, so the counter read through the field
        // updater is 1.
        assertEquals(1, TaskQueue.blockingTasksInBufferUpdater[queue])
        // Slot 1 holds the non-blocking second task, so asking there for a blocking task gets
        // nothing and leaves it in place; asking for a non-blocking one takes it.
        assertNull(queue.takeAt(1, true))
        assertSame(second, queue.takeAt(1, false))
        // pollTask hands out the oldest remaining task, and removing the only blocking one brings
        // the counter back to 0.
        assertSame(first, queue.pollTask())
        assertEquals(0, TaskQueue.blockingTasksInBufferUpdater[queue])
        assertSame(third, queue.pollTask())
        // Once the buffer is empty, pollTask returns null.
        assertNull(queue.pollTask())
    }

    @Test
    fun fullTaskQueueHandsTheTaskBack() {
        val queue = TaskQueue()
        // 127 tasks fit; the next one is not stored and comes back to the caller.
        repeat(127) { assertNull(queue.addToBuffer(task(false))) }
        val extra = task(false)
        assertSame(extra, queue.addToBuffer(extra))
    }

    @Test
    fun windowCounterChecksItsDeltas() {
        val counter = WindowCounter(3)
        WindowCounter.advance(counter, 10, 4, 0)
        WindowCounter.advance(counter, -5, 1, 1)
        // After the two calls 5 of the total of 10 are acknowledged, and unacknowledged is the
        // difference.
        assertEquals(5, counter.unacknowledged)
        assertEquals("WindowCounter(streamId=3, total=10, acknowledged=5, unacknowledged=5)", counter.toString())
        // An acknowledgement of -1, or of 6 when only 5 are unacknowledged, is refused with
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { WindowCounter.advance(counter, 0, -1, 0) }
        assertThrows(IllegalStateException::class.java) { WindowCounter.advance(counter, 0, 6, 0) }
    }

    @Test
    fun twilightCalculatorTellsDayFromNight() {
        // computeSunWindow reuses the same fields for the sun: streamId is 0 by day and 1 by
        // night, acknowledged and total bracket the current daylight, and unacknowledged is the
        // day length in milliseconds.
        val sun = WindowCounter()
        val equinoxNoon = Instant.parse("2024-03-20T12:00:00Z").toEpochMilli()
        sun.computeSunWindow(0.0, 0.0, equinoxNoon)
        assertEquals(0, sun.streamId)
        val hours = sun.unacknowledged / 3_600_000.0
        // At the equator on an equinox the computed day is slightly longer than 12 hours, which
        // the bounds 12.3 to 13 accept.
        assertTrue("day length $hours h", hours > 12.3 && hours < 13.0)
        assertTrue(sun.acknowledged < equinoxNoon && equinoxNoon < sun.total)
        // Twelve hours before noon is midnight, so the same place is in night.
        sun.computeSunWindow(0.0, 0.0, equinoxNoon - 12 * 3_600_000)
        assertEquals(1, sun.streamId)
        // At latitude 80 near the June solstice the sun does not set: it counts as day, and total
        // is -1 because there is no sunset.
        sun.computeSunWindow(80.0, 0.0, Instant.parse("2024-06-21T00:00:00Z").toEpochMilli())
        assertEquals(0, sun.streamId)
        assertEquals(-1, sun.total)
        // At the same latitude in December the sun stays down, so it is night.
        sun.computeSunWindow(80.0, 0.0, Instant.parse("2024-12-21T12:00:00Z").toEpochMilli())
        assertEquals(1, sun.streamId)
    }

    @Test
    fun fileLockGuardsShareOneThreadLockPerNameAndLockTheFile() {
        val dir = Files.createTempDirectory("locks").toFile()
        val guard = FileLockGuard("db", dir, true)
        // A second guard with the same name but another directory and flag gets the same thread
        // lock object, so thread locks are shared per name.
        assertSame(guard.threadLock, FileLockGuard("db", null, false).threadLock)
        guard.acquire(true)
        // With a directory given, acquire creates the name with .lck in it and keeps an open file
        // channel.
        assertTrue(File(dir, "db.lck").exists())
        val channel = guard.fileChannel
        assertNotNull(channel)
        guard.release()
        // release closes that channel.
        assertTrue(!channel.isOpen)
        val noDir = FileLockGuard("other", null, true)
        noDir.acquire(true)
        // Without a directory no file is involved and the channel stays null, though acquire and
        // release still complete.
        assertNull(noDir.fileChannel)
        noDir.release()
    }
}
