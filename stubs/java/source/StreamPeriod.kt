// Stand-in for media3's ProgressiveMediaPeriod and an analytics event call (media3 is not served here): the
// period's stream state, and its preparation.
package source

import androidx.media3.common.C
import androidx.media3.extractor.metadata.icy.IcyHeaders
import app.codec.OutputSink

class StreamPeriod(val listener: Listener, val lengthKnown: Boolean, val icyHeaders: IcyHeaders? = null) {
    fun interface Listener {
        fun onSourceInfoRefreshed(durationUs: Long, isSeekable: Boolean, isLive: Boolean)
    }

    var outputSink: OutputSink? = null
    var durationUs = C.TIME_UNSET
    var isLive = false
    var dataType = 1
    var prepared = false

    /** Prepared once the stream's sink is known. */
    fun maybeFinishPrepare() {
        if (outputSink != null) prepared = true
    }
}

/** An analytics event of a kind. */
class EventCall(val kind: Int)
