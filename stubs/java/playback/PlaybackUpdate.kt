// Stand-in for media3's ExoPlayerImplInternal.PlaybackInfoUpdate (media3 is not served here).
package playback

class PlaybackUpdate(
    val playbackInfo: Any,
    val acknowledgedOperations: Int,
    val hasDiscontinuity: Boolean,
    val discontinuityReason: Int,
)
