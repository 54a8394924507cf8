// Stand-in for media3's SntpClient state (not served): the offset of the device clock, found once.
package timing

import android.os.SystemClock

object TimeTracker {
    @JvmField val lockA = Any()
    @JvmField val lockB = Any()
    @JvmField var done = false
    @JvmField var offset = 0L

    /** Wall-clock time less time since boot, so elapsedRealtime() + offset is the current time. */
    @JvmStatic
    fun fetchOffset(): Long = System.currentTimeMillis() - SystemClock.elapsedRealtime()
}
