// Stand-in for coil's ImageRequest, its Listener and its results (coil for Android is not served).
package imageload

import android.content.Context
import android.graphics.drawable.Drawable
import app.image.BitmapImage
import app.image.transform.CircularRevealListener
import imagerequest.ImageTarget

/** What to load (a URL, a path, a File or an android.resource URI), for whom, and at most how large. */
class ImageRequest(
    val context: Context,
    val data: Any?,
    val listener: ProgressListener?,
    val target: ImageTarget?,
    val placeholder: Drawable?,
    val size: CircularRevealListener?,
)

/** Told when a request starts, succeeds or fails, on the main thread. */
interface ProgressListener {
    fun setProgressPlaceholder(request: ImageRequest, start: LoadStart) {}

    fun hideOverlayViews(request: ImageRequest, finish: LoadFinish) {}

    fun onLoadError(request: ImageRequest, error: Throwable) {}
}

class LoadStart

class LoadFinish(val image: BitmapImage, val memoryCacheKey: String)
