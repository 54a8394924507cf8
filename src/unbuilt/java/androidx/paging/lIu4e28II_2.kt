/*
 * Plays one of two roles, chosen by kind at construction. With kind 1 it holds settings for a
 * concurrent map, where -1 in the size fields means unset. buildMap then returns either a plain
 * ConcurrentHashMap or, once initialized is true, an iu4e28I1u4e28II_2 variant chosen from the key
 * and value strengths, and toString lists only the settings that are set. With any other kind,
 * applyEvent folds page events into a deque plus counts, load states and a marker, and snapshot
 * turns that into one event describing the current state. The same fields serve both roles and are
 * read with the meaning that matches kind.
 */
package androidx.paging

import com.google.common.collect.III_2
import com.google.common.collect.iu4e28I1u4e28II_2
import com.google.common.collect.iu4e28iIiiL_2
import equality.EquivalenceRule
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import strings.ToStringChain
import support.CommonHelpers
import text.AsciiText

// Kind 1 configures a concurrent map; any other kind caches page events.
class lIu4e28II_2(@JvmField val kind: Int) {

    // Kind 1: map sizing hints; otherwise placeholder counts before and after the cached pages.
    @JvmField var initialCapacity: Int = 0
    @JvmField var concurrencyLevel: Int = 0

    // Kind 1: key and value strengths; otherwise the cached pages and the load states.
    @JvmField var storage: Any? = null
    @JvmField var stateTracker: Any? = null

    // Kind 1: key equivalence; otherwise the last mediator load states.
    @JvmField var lastMarker: Any? = null

    /**
     * Set by applyEvent; snapshot returns an empty list until it is true, and buildMap uses it to
     * choose between the plain map and iu4e28I1u4e28II_2.
     */
    @JvmField var initialized: Boolean = false

    /**
     * Kind 1 marks both sizes unset with -1; other kinds start with an empty deque and a new state
     * tracker, with both counts at 0.
     */
    init {
        when (kind) {
            1 -> {
                initialCapacity = -1
                concurrencyLevel = -1
            }

            else -> {
                storage = ArrayDeque<Any?>()
                stateTracker = LIu4e28l_2()
            }
        }

    }


    /**
     * While initialized is false, unset sizes become 16 and 4 with load factor 0.75; for example,
     * initialCapacity 32 with concurrencyLevel unset gives ConcurrentHashMap(32, 0.75f, 4).
     */
    fun buildMap(): ConcurrentMap<*, *> {
        if (!initialized) {
            return ConcurrentHashMap<Any, Any>(if (initialCapacity == -1) 16 else initialCapacity, 0.75f, if (concurrencyLevel == -1) 4 else concurrencyLevel)
        }
        iu4e28I1u4e28II_2.LL1IL
        return iu4e28I1u4e28II_2(
            this,
            when {
                // A null strength counts as STRONG, so with neither strength set the first branch
                // applies; each of the four STRONG/WEAK pairs picks its own variant, and any other
                // strength reaches the AssertionError.
                CommonHelpers.orDefault(storage as III_2?, III_2.STRONG) as III_2 == III_2.STRONG && CommonHelpers.orDefault(stateTracker as III_2?, III_2.STRONG) as III_2 == III_2.STRONG -> iu4e28iIiiL_2.I11li1
                CommonHelpers.orDefault(storage as III_2?, III_2.STRONG) as III_2 == III_2.STRONG && CommonHelpers.orDefault(stateTracker as III_2?, III_2.STRONG) as III_2 == III_2.WEAK -> iu4e28iIiiL_2.丨lL
                CommonHelpers.orDefault(storage as III_2?, III_2.STRONG) as III_2 == III_2.WEAK && CommonHelpers.orDefault(stateTracker as III_2?, III_2.STRONG) as III_2 == III_2.STRONG -> iu4e28iIiiL_2.I11L
                CommonHelpers.orDefault(storage as III_2?, III_2.STRONG) as III_2 == III_2.WEAK && CommonHelpers.orDefault(stateTracker as III_2?, III_2.STRONG) as III_2 == III_2.WEAK -> iu4e28iIiiL_2.llliI
                else -> throw AssertionError()
            }
        )
    }

    fun applyEvent(event: u4e28i1u4e281i_2) {
        // initialized is set before the event is examined, so it stays true even if handling below
        // throws.
        initialized = true
        val cachedPages = storage as ArrayDeque<Any?>?
        val metas = stateTracker as LIu4e28l_2?
        when (event) {
            is I1_2 -> {
                // Discards all cached entries, resets both counts to 0, and leaves one entry built
                // from 0 and the event's IL1Iii.
                cachedPages!!.clear()
                concurrencyLevel = 0
                initialCapacity = 0
                cachedPages.addLast(IiLu4e28u4e28_2(0, event.IL1Iii))
            }

            is iIu4e28Liu4e28lI_2 -> {
                // Only the load states and the marker change here; the deque and the counts are
                // untouched.
                metas!!.ILil(event.IL1Iii)
                lastMarker = event.ILil
            }

            is Iu4e28_2 -> {
                // The load type's state is updated before the REFRESH check, so that update has
                // already happened when REFRESH throws.
                metas!!.I1I(event.IL1Iii, iI1iu4e28I_2.I1I)
                val capacity = event.I丨L
                when (event.IL1Iii) {
                    LoadType.REFRESH -> throw IllegalArgumentException("Page drop type must be prepend or append")
                    LoadType.PREPEND -> {
                        // A prepend drop takes its leading count from I丨L and removes
                        // event.IL1Iii() entries from the front; removeFirst throws
                        // NoSuchElementException if the deque runs out.
                        initialCapacity = capacity
                        repeat(event.IL1Iii()) { cachedPages!!.removeFirst() }
                    }

                    LoadType.APPEND -> {
                        // An append drop takes its trailing count from I丨L and removes the same
                        // number of entries from the back.
                        concurrencyLevel = capacity
                        repeat(event.IL1Iii()) { cachedPages!!.removeLast() }
                    }
                }
            }

            is iiIIiu4e2811_2 -> {
                metas!!.ILil(event.Ilil)
                lastMarker = event.l丨Li1LL
                val capacity = event.I丨L
                when (event.IL1Iii) {

                    // REFRESH replaces the deque with the event's list, taking the trailing count
                    // from I丨L and the leading count from I1I.
                    LoadType.REFRESH -> {
                        cachedPages!!.clear()
                        concurrencyLevel = capacity
                        initialCapacity = event.I1I
                        cachedPages.addAll(event.ILil)
                    }

                    LoadType.PREPEND -> {
                        initialCapacity = event.I1I
                        // Adding the reversed list to the front keeps the event's order: inserting
                        // [a, b] in front of [c] adds b, then a, giving [a, b, c].
                        event.ILil.reversed().forEach { cachedPages!!.addFirst(it) }
                    }

                    LoadType.APPEND -> {
                        // An append keeps the leading count and adds the list after the current
                        // last entry.
                        concurrencyLevel = capacity
                        cachedPages!!.addAll(event.ILil)
                    }
                }
            }
        }
    }

    fun snapshot(): List<u4e28i1u4e281i_2> {
        // Before any event, there is nothing to replay.
        if(!initialized) return emptyList()
        val returnList = mutableListOf<u4e28i1u4e281i_2>()
        // Reads the tracker's states once, so whichever branch is taken uses the same value.
        val metas = (stateTracker as LIu4e28l_2?)!!.I丨L()
        val cachedPages = storage as ArrayDeque<Any?>?
        if (!cachedPages!!.isEmpty()) {
            iiIIiu4e2811_2.iI丨LLL1
            returnList += LIu4e28u4e28lu4e28l_2.IL1Iii(kotlin.collections.LlLI1.丨li1Ii1i(cachedPages), initialCapacity, concurrencyLevel, metas, lastMarker as lu4e28u4e28i11_2?)
        } else {
            returnList += iIu4e28Liu4e28lI_2(metas, lastMarker as lu4e28u4e28i11_2?)
        }
        return returnList
    }

    override fun toString(): String {
        // Any kind other than 1 falls back to Object's default text.
        if (kind != 1) {
            return super.toString()
        }
        val include = CommonHelpers.describe(this)
        // Sizes still at -1 are left out, and null strengths are skipped below, so only settings
        // that were given appear; strengths are lowercased under keyStrength and valueStrength.
        if (initialCapacity != -1) {
            include.addEntry("initialCapacity", initialCapacity.toString())
        }
        if (concurrencyLevel != -1) {
            include.addEntry("concurrencyLevel", concurrencyLevel.toString())
        }
        (storage as III_2?)?.let { include.addValue(AsciiText.lowerCase(it.toString()), "keyStrength") }
        (stateTracker as III_2?)?.let { include.addValue(AsciiText.lowerCase(it.toString()), "valueStrength") }
        // Key equivalence is shown by name only; the holder gets no value.
        if ((lastMarker as EquivalenceRule?) != null) {
            // Appends a named entry to the end of the chain.
            val holder = ToStringChain(2, false)
            (include.next as ToStringChain).next = holder
            // Moving include.next to the new holder keeps it pointing at the tail, so any later
            // entry follows keyEquivalence.
            include.next = holder
            holder.name = "keyEquivalence"
        }

        return include.toString()
    }
}
