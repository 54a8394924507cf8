// Stand-in for media3's Player, ExoPlayerImpl and its analytics collector's period queue tracker (an
// AAR not served here): the members the app's code calls.
package androidx.media3.exoplayer

import androidx.media3.common.Lu4e281l_2

/** A player: its current timeline. */
interface Lu4e28lLLL_2 {
    fun Ll1(): Lu4e281l_2
}

/** The player implementation: its analytics collector. */
class u4e28u4e28u4e28u4e28_2(@JvmField val I1I: AnalyticsCollector)

class AnalyticsCollector(@JvmField var player: Any?, @JvmField val queueTracker: PeriodQueueTracker)

/** The media periods in the player's queue: the queue, playing, reading and current period, the period holder. */
class PeriodQueueTracker {
    @JvmField var ILil: Any? = null
    @JvmField var Ilil: Any? = null
    @JvmField var l丨Li1LL: Any? = null
    @JvmField var I丨L: Any? = null
    @JvmField var IL1Iii: Any? = null
    @JvmField var timeline: Lu4e281l_2? = null

    /** Takes the new timeline. */
    fun LlLI1(timeline: Lu4e281l_2) {
        this.timeline = timeline
    }
}
