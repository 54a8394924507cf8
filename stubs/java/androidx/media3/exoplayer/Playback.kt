// Stand-in for media3's PlaybackInfo, PlaylistTimeline, DecoderCounters, PlayerMessage, ExoPlaybackException
// and the media metadata event (media3 is not served here).
package androidx.media3.exoplayer

import androidx.media3.common.Lu4e281l_2
import androidx.media3.common.iI1iu4e28I_2
import media.PeriodId

/** The playback info: its timeline, period, discontinuity start and position. */
class ILLu4e28Ii_2(val IL1Iii: Lu4e281l_2, val ILil: PeriodId, val I丨L: Long, val iIi1: Long)

/** The timeline of a playlist: the periods of its sources' timelines. */
class LIu4e28l_2(val I丨iL: Array<Lu4e281l_2>) : Lu4e281l_2(I丨iL.fold(emptyMap()) { all, t -> all + t.periods })

/** A decoder's counters. */
class Ilil_2 {
    var renderedOutputBufferCount = 0
}

/** A message to a target: its type and payload, and whether it was handled. */
class i1_2(val IL1Iii: Target, val I丨L: Int, val Ilil: Any?) {
    fun interface Target {
        fun ILil(type: Int, payload: Any?)
    }

    var processed = false

    fun ILil(processed: Boolean) {
        this.processed = processed
    }
}

class ExoPlaybackException(message: String) : Exception(message)

/** The media metadata changed. */
class I11L_2(val metadata: iI1iu4e28I_2)
