// Stand-in for media3's SeekMap.Unseekable (media3 is not served here): a stream of a known or unknown
// duration that cannot seek.
package media

import app.codec.OutputSink

class UnseekableSink(private val durationUs: Long) : OutputSink {
    override fun durationUs() = durationUs
    override fun isSeekable() = false
}
