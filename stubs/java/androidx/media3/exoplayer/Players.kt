// Stand-in for media3's ExoPlayerImpl and its analytics collector's period queue tracker (an AAR not
// served here): the members the app's code calls.
package androidx.media3.exoplayer

import androidx.media3.common.Lu4e281l_2
import androidx.media3.common.iI1iu4e28I_2
import media.PeriodId

/**
 * The player: its current timeline, the playback info and the pending updates to it, the timelines of its
 * sources, its analytics collector, its media metadata and its listeners' events.
 */
abstract class Lu4e28lLLL_2 {
    abstract fun Ll1(): Lu4e281l_2
    var iI = 0
    var LlLiL丨L丨 = 0
    var I丨 = false
    lateinit var LIlLi: ILLu4e28Ii_2
    var lI1I1 = -1
    var li = 0L
    val L丨1l = ArrayList<SourceHolder>()
    val l1IIi1丨 = Lu4e281l_2.Period()
    lateinit var LI丨丨l丨l: AnalyticsCollector
    var 丨1丨iIl: iI1iu4e28I_2? = null
    val 丨丨 = ListenerEvents()
    var surface: android.view.Surface? = null

    /** Takes the surface that the video is drawn on. */
    fun Lil丨I丨(surface: android.view.Surface?) {
        this.surface = surface
    }

    /** Takes the new playback info. */
    fun i1iL1(info: ILLu4e28Ii_2, reason: Int, discontinuity: Boolean, discontinuityReason: Int, positionUs: Long,
              windowIndex: Int, repeat: Boolean) {
        LIlLi = info
    }
}

/** A source in the playlist and its timeline. */
class SourceHolder(val uid: Any?, var ILil: Lu4e281l_2)

/** The events sent to the player's listeners, by flag. */
class ListenerEvents {
    val sent = ArrayList<Pair<Int, Any>>()
    fun Ilil(flag: Int, event: Any) {
        sent.add(flag to event)
    }
}

/** Which period an analytics event is about. */
class EventInfo(val periodId: PeriodId?)

/** The player implementation: its analytics collector. */
class u4e28u4e28u4e28u4e28_2(@JvmField val I1I: AnalyticsCollector)

class AnalyticsCollector(@JvmField var player: Any?, @JvmField val queueTracker: PeriodQueueTracker) {
    val sent = ArrayList<Triple<EventInfo, Int, Any>>()

    fun eventInfoFor(periodId: PeriodId?) = EventInfo(periodId)

    fun sendEvent(info: EventInfo, eventId: Int, event: Any) {
        sent.add(Triple(info, eventId, event))
    }
}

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
