// Stand-in for media3's SeekMap (media3 is not served here): a stream's duration and whether it seeks.
package app.codec

interface OutputSink {
    fun durationUs(): Long
    fun isSeekable(): Boolean
}
