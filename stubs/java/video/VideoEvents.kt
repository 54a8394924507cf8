// Stand-in for media3's video renderer and its event dispatcher (media3 is not served here).
package video

import android.os.Handler
import androidx.media3.exoplayer.llliI_2

class VideoEvents(val handler: Handler?, val listener: llliI_2)

/** A video event, such as a size change. */
class VideoEvent(val width: Int, val height: Int)

/** Hands an event to the player's listeners. */
class EventTask(val events: VideoEvents, val event: VideoEvent, val kind: Int) : Runnable {
    override fun run() {
        events.listener.iIlLiL.丨丨.Ilil(kind, event)
    }
}

class VideoRenderer(val videoEvents: VideoEvents)
