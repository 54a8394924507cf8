/*
 * Orders values for sorting under one of many rules picked by the kind given at construction. Each
 * case casts both operands to the type it expects, so a kind used with the wrong element type
 * throws ClassCastException. Several cases swap operands to sort descending or add tie-breakers,
 * and case 19 builds new instances of kinds 21 and 22 to order the Bounds inside each list.
 */
package app.compose.modifier

import com.google.common.collect.LIlLi_2
import com.google.common.collect.u4e281u4e28iIl_2
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.utils.SortUtils

import dispatch.DispatchItem
import indexing.Keyed
import ranking.Ranked
import ranking.Timed
import scoring.Scored
import selection.Bounds
import selection.BoundsOrder
import selection.Extent
import selection.Interval
import selection.Segment
import sizing.Sized

import java.util.Collections
import java.util.Comparator

import kotlin.Pair
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
class SortComparator(val kind: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int {
        when (kind) {
            0 -> {
                val x = a as SizedEntry
                val y = b as SizedEntry
                val px = x.layout.measure.weight
                val py = y.layout.measure.weight
                // Sorts ascending by weight, and equal weights are ordered by label.
                return if (px == py) x.label().compareTo(y.label()) else px.compareTo(py)
            }
            1 -> return Uuid.IL1Iii(a as Uuid, b as Uuid)
            2 -> {
                val x = a as Pair<Int, Int>
                val y = b as Pair<Int, Int>
                // Shorter spans come first: (2,5) has span 3 and (0,1) has span 1, so the result 2
                // puts (0,1) first.
                return (x.second - x.first) - (y.second - y.first)
            }
            3 -> {
                val x = a as ByteArray
                val y = b as ByteArray
                // Shorter arrays sort first whatever their contents, and equal lengths compare
                // byte by byte.
                if (x.size != y.size) return x.size - y.size
                for (i in x.indices) {
                    // Bytes compare as signed values, so -1 sorts before 0, and [1,2] against
                    // [1,5] returns -3.
                    if (x[i] != y[i]) return x[i] - y[i]
                }
                return 0
            }
            4 -> {
                val x = a as Ranked
                val y = b as Ranked
                return x.stats.order.compareTo(y.stats.order)
            }
            5 -> {
                val x = a as Timed
                val y = b as Timed
                return x.time.compareTo(y.time)
            }
            6 -> {
                val x = a as androidx.compose.runtime.u4e28u4e28u4e28u4e28_2
                val y = b as androidx.compose.runtime.u4e28u4e28u4e28u4e28_2
                return x.ILil.compareTo(y.ILil)
            }
            7 -> return SortUtils.ILil(a as LocalMedia, b as LocalMedia)
            8 -> return SortUtils.IL1Iii(a as LocalMediaFolder, b as LocalMediaFolder)
            9 -> {
                val x = a as DispatchItem
                val y = b as DispatchItem
                // Higher priority comes first because y and x are swapped, then name and key break
                // ties in ascending order.
                var r = y.priority.compareTo(x.priority)
                if (r == 0) r = x.name.compareTo(y.name)
                if (r == 0) r = x.key.compareTo(y.key)
                return r
            }
            10 -> {
                val x = a as DispatchItem
                val y = b as DispatchItem
                // Every key is reversed here, so rank, name and key all sort descending.
                var r = y.rank.compareTo(x.rank)
                if (r == 0) r = y.name.compareTo(x.name)
                if (r == 0) r = y.key.compareTo(x.key)
                return r
            }
            11 -> {
                val x = a as Keyed
                val y = b as Keyed
                val i = x.index.compareTo(y.index)
                if (i != 0) return i
                return x.label.compareTo(y.label)
            }
            12 -> {
                val x = a as Scored
                val y = b as Scored
                // Swapped operands put the highest score first.
                return y.score.compareTo(x.score)
            }
            13 -> {
                val x = a as Sized
                val y = b as Sized
                return x.height - y.height
            }
            14 -> {
                val x = a as Sized
                val y = b as Sized
                return x.ratio.compareTo(y.ratio)
            }
            15 -> {
                val x = a as androidx.media3.common.Lil_2
                val y = b as androidx.media3.common.Lil_2
                // Subtracting x from y puts larger values of this field first.
                return y.L丨1丨1丨I - x.L丨1丨1丨I
            }
            16 -> {
                val x = a as Int
                val y = b as Int
                // -1 sorts before every other value
                return when {
                    // For example, [3, -1, 1] sorts to [-1, 1, 3], and two -1 values compare
                    // equal.
                    x == -1 -> if (y == -1) 0 else -1
                    y == -1 -> 1
                    else -> x - y
                }
            }
            17 -> {
                val x = a as List<Segment>
                val y = b as List<Segment>
                // Only the first Segment of each list is read, so an empty list throws
                // IndexOutOfBoundsException.
                return x[0].rank.compareTo(y[0].rank)
            }
            18 -> {
                val x = a as List<Extent>
                val y = b as List<Extent>
                // Each list is represented by its largest Extent under natural ordering, and an
                // empty list makes Collections.max throw NoSuchElementException.
                return Collections.max(x).compareWith(Collections.max(y))
            }
            19 -> {
                val x = a as List<Bounds>
                val y = b as List<Bounds>
                // Chains three inputs: the largest Bounds of each list under the kind-21 ordering,
                // the two list sizes, and the largest Bounds under kind 22. Kind 22 matches no
                // case, so it uses the else ordering. Empty lists make Collections.max throw.
                val i = u4e281u4e28iIl_2.iI丨LLL1(
                    Bounds.compareWith(
                        Collections.max(x, SortComparator(21)),
                        Collections.max(y, SortComparator(21))
                    )
                )
                    .IL1Iii(x.size, y.size)
                val ox = Collections.max(x, SortComparator(22))
                val oy = Collections.max(y, SortComparator(22))
                return i
                    .I1I(SortComparator(22), ox, oy)
                    .l丨Li1LL()
            }
            20 -> {
                val x = a as List<Interval>
                val y = b as List<Interval>
                return x[0].compareWith(y[0])
            }
            21 -> return Bounds.compareWith(a as Bounds, b as Bounds)
            else -> {
                val x = a as Bounds
                val y = b as Bounds
                // The alternate ordering from Ilil() is used when x is not both linear and flat,
                // and only the flags of x decide this.
                val simple = !x.isLinear || !x.isFlat
                val options = if (simple) BoundsOrder.DEFAULT.Ilil() else BoundsOrder.DEFAULT
                // Start values are compared first and end positions second, both under the same
                // chosen ordering.
                return LIlLi_2.IL1Iii
                    .I1I(
                        options,
                        x.startValue,
                        y.startValue
                    )
                    .I1I(
                        options,
                        x.endPos,
                        y.endPos
                    )
                    .l丨Li1LL()
            }
        }
    }
}
