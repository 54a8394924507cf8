/*
 * One class serves many unrelated interfaces. The constructor-set kind picks the behavior of
 * toString and applyInsets, and most other overrides return fixed results or do nothing. The
 * companion holds stateless helpers plus one lazily created float buffer that every caller shares.
 * flush and getCache each guard a one-time setup of shared state with locks, so concurrent first
 * calls do the work once.
 */
package androidx.compose.animation.core

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Path
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider
import androidx.paging.LIIIiI_2
import androidx.paging.LlIlu4e28_2
import androidx.paging.il_2
import binding.LongClickListener
import cache.CacheStore
import geometry.CapturedUtils
import graphics.Outline
import graphics.RectOutline
import graphics.ViewTouchListener
import insets.CoroutineBuilders
import insets.InsetsSnapshot
import layout.DensityScope
import listeners.LayoutListener
import parsing.BinarySearch
import spec.SpecProvider
import state.ValueHolder
import state.ValueSink
import stream.SourceInputStream
import timing.TimeTracker
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Arrays
import java.util.NoSuchElementException
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

class LlLI1(val kind: Int) : LlIlu4e28_2, LIIIiI_2, CoroutineBuilders, LayoutListener, ViewTouchListener, ValueHolder, ValueSink, SpecProvider {
    constructor(context: Context) : this(8) {
        context.applicationContext
    }

    constructor(values: IntArray, durations: ValueAnimator) : this(14)

    override fun toString(): String = when (kind) {
        18 -> "RectangleShape"
        else -> super.toString()
    }

    override fun applyInsets(v: View, insets: InsetsSnapshot): InsetsSnapshot {
        // Kind 12 copies all four inset sides into padding. Every other kind keeps the view's
        // horizontal padding, puts top and bottom into padding and moves left and right into
        // margins, so the cast to MarginLayoutParams throws for other layout params.
        when (kind) {
            12 -> {
                val info = insets.holder
                val sysInfo = info.getInsets(7)
                info.getInsets(16)
                val t = sysInfo.top
                val b = sysInfo.bottom
                v.setPadding(sysInfo.left, t, sysInfo.right, b)
                return InsetsSnapshot.CONSUMED
            }
            else -> {
                val info = insets.holder
                val sb = info.getInsets(7)
                info.getInsets(16)
                val p = v.paddingLeft
                val q = v.paddingRight
                v.setPadding(p, sb.top, q, sb.bottom)
                val lp = v.layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = sb.left
                lp.rightMargin = sb.right
                v.layoutParams = lp
                return InsetsSnapshot.CONSUMED
            }
        }
    }

    companion object {
        @JvmStatic
        fun createNavBackStackEntry(
            context: Context?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModel: NavViewModelStoreProvider?
        ): NavBackStackEntry {
            // Each entry gets a fresh random UUID string as its id, so two calls with identical
            // arguments still give entries with different ids.
            val rep = UUID.randomUUID().toString()
            return NavBackStackEntry(context, destination, arguments, hostLifecycleState, viewModel, rep, null)
        }

        @JvmStatic
        fun getCachedBuffer(): FloatArray {
            // The array is created once with 0x5b slots and stored on llu4e28L1ii_2, so every
            // caller gets the same instance and sees the others' writes.
            var read = llu4e28L1ii_2.iIi1
            if (read == null) {
                read = FloatArray(0x5b)
                llu4e28L1ii_2.iIi1 = read
            }
            return read
        }

        @JvmStatic
        fun setLongClickHandler(view: TextView) {
            view.setOnLongClickListener(LongClickListener(view, 0, 0))
        }

        @JvmStatic
        fun createLine(a: Float, b: Float, c: Float, d: Float): Path {
            return (Path().apply { moveTo(a, b); lineTo(c, d) })
        }

        @JvmStatic
        fun interpolate(value: Float, keys: FloatArray, values: FloatArray): Float {
            var result: Float
            // The lookup runs on the magnitude and puts the sign back at the end, so the table is
            // mirrored for negative input. Keys must be sorted ascending for binarySearch. With
            // keys [1,2,4] and values [10,20,40], value -2 is an exact hit and gives -20.
            val t = Math.abs(value)
            val sign = Math.signum(value)
            val i = Arrays.binarySearch(keys, t)
            if (i >= 0) {
                result = values[i] * sign
            } else {
                // insertion point of the key and the index just below it
                val j = -(i + 1)
                val k = j - 1
                result = 0.0f
                // Past the last key the curve continues on the line through the origin and the
                // last point, so value 8 gives 40/4*8 = 80. value already carries its sign, and a
                // zero last key leaves 0.
                if (k >= keys.size - 1) {
                    val lastKey = keys[keys.size - 1]
                    val lastValue = values[keys.size - 1]
                    if (lastKey != 0.0f) {
                        result = (lastValue / lastKey) * value
                    }
                } else {
                    val lowKey: Float
                    val highKey: Float
                    val lowValue: Float
                    val highValue: Float
                    // Below the first key the segment starts at (0, 0), so value 0.5 gives 0.5*10
                    // = 5.
                    if (k == -1) {
                        highKey = keys[0]
                        highValue = values[0]
                        lowKey = 0.0f
                        lowValue = 0.0f
                    } else {
                        lowKey = keys[k]
                        highKey = keys[j]
                        lowValue = values[k]
                        highValue = values[j]
                    }
                    // Value -3 falls between keys 2 and 4, giving norm (3-2)/2 = 0.5 and a result
                    // of -(20 + 0.5*20) = -30. Equal keys give norm 0 instead of dividing by zero.
                    val norm = if (lowKey == highKey) 0.0f else (t - lowKey) / (highKey - lowKey)
                    val clamped = Math.max(0.0f, Math.min(1.0f, norm))
                    result = sign * (lowValue + clamped * (highValue - lowValue))
                }
            }
            return result
        }
    }

    /**
     * next always returns false, and both time accessors always throw NoSuchElementException.
     */
    override fun next(): Boolean = false

    override fun currentTime(): Long {
        throw NoSuchElementException()
    }

    override fun elapsedTime(): Long {
        throw NoSuchElementException()
    }

    @Throws(IOException::class)
    override fun flush() {
        // lockA spans the whole call, so only one thread runs fetchOffset. lockB guards each read
        // and write of done and offset. If fetchOffset throws, done stays false and the next flush
        // tries again.
        synchronized(TimeTracker.lockA) {
            val lock = TimeTracker.lockB
            synchronized(lock) {
                if (TimeTracker.done) {
                    return
                }
            }
            val offset = TimeTracker.fetchOffset()
            synchronized(lock) {
                TimeTracker.offset = offset
                TimeTracker.done = true
            }
        }
    }

    @Throws(IOException::class)
    override fun loadFrom(uri: Uri?, stream: SourceInputStream?): Any? {
        // Only the first line is read and passed to BinarySearch.parse. On an empty stream
        // readLine returns null, and parse receives that null.
        var value = BufferedReader(InputStreamReader(stream)).readLine()
        return BinarySearch.parse(value)
    }

    /**
     * The input must be an AtomicLong, or the cast throws.
     */
    override fun apply(value: Any?): Any = (value as AtomicLong).get()

    override fun onEvent(event: il_2) {}

    override fun onDetach() {}

    override fun onStart() {}

    override fun reset() {}

    fun getCache(): CacheStore {
        // Once the store exists, the unlocked check skips the lock. The recheck under the lock
        // stops two threads that both saw null from each building a CacheStore(300L).
        if (CacheStore.instance == null) {
            synchronized(CacheStore) {
                if (CacheStore.instance == null) {
                    CacheStore.instance = CacheStore(300L)
                }
            }
        }
        val instance = CacheStore.instance
        return instance!!
    }

    override fun createOutline(size: Long, layoutDirection: LayoutDirection, density: DensityScope): Outline {
        return RectOutline(CapturedUtils.toRect(0L, size))
    }
}
