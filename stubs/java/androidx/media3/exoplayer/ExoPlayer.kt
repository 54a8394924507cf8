// Stand-in for media3's ExoPlayer and MediaItem (AARs not served here; playback is a device's job): it
// keeps the item it was given and whether it plays, and shows the item's address in its view.
package androidx.media3.exoplayer

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView

class ExoPlayer private constructor() {
    var currentMediaItem: MediaItem? = null
        private set
    var isPlaying = false
        private set
    /** The view that shows this player. */
    @JvmField var view: PlayerView? = null

    fun setMediaItem(item: MediaItem) {
        currentMediaItem = item
        isPlaying = false
    }

    fun prepare() {
        view?.addressView?.text = currentMediaItem?.uri
    }

    fun play() {
        isPlaying = currentMediaItem != null
    }

    fun release() {
        currentMediaItem = null
        isPlaying = false
    }

    class Builder(private val context: Context) {
        fun build() = ExoPlayer()
    }
}
