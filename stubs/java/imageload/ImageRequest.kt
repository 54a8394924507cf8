// Stand-in for coil's ImageRequest, its Listener and its results (coil for Android is not served).
package imageload

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import app.image.BitmapImage
import app.image.Renderable
import app.image.transform.CircularRevealListener
import app.target.ImageTarget

/** What to load (a URL, a path, a File, an android.resource URI or a resource id), for whom, and at most how large. */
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

/** A drawable as an image (coil's DrawableImage): what a request's target is given at the start, its placeholder. */
class DrawableImage(val drawable: Drawable) : Renderable {
    override fun draw(canvas: Canvas) = drawable.draw(canvas)

    override fun getTimestamp() = 0L
    override fun getWidth() = drawable.intrinsicWidth
    override fun getHeight() = drawable.intrinsicHeight
    override fun isVisible() = true
}

/** What a failed request hands its target: no picture, only why it failed. */
class ErrorImage(val throwable: Throwable) : Renderable {
    override fun draw(canvas: Canvas) {}

    override fun getTimestamp() = 0L
    override fun getWidth() = 0
    override fun getHeight() = 0
    override fun isVisible() = false
}
