// Stand-in for media3's Timeline (an AAR not served here): its periods, each at an offset in its window.
package androidx.media3.common

open class Lu4e281l_2(val periods: Map<Any?, Long> = emptyMap()) {
    /** A period's offset in its window. */
    class Period {
        var Ilil = 0L
    }

    /** Whether the timeline has no periods. */
    open fun LlLI1() = periods.isEmpty()

    /** Fills [period] with the offset of the period under [uid]. */
    fun iI丨LLL1(uid: Any?, period: Period): Period {
        period.Ilil = periods[uid] ?: throw IllegalArgumentException("No period $uid")
        return period
    }
}
