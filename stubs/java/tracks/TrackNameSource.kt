// Stand-in for media3's TrackNameProvider (media3 is not served here): a marker for what names tracks,
// also told of a change of duration.
package tracks

interface TrackNameSource {
    fun onDurationChanged(durationUs: Long)
}
