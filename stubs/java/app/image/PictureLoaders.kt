// Stand-in for coil's singleton ImageLoader (coil for Android is not served): loads a drawable
// resource or an image URL to a bitmap and hands it to the request's target on the main thread.
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import app.request.PictureRequest
import okhttp3.OkHttpClient
import okhttp3.Request

object PictureLoaders {
    private val client = OkHttpClient()

    fun get(context: Context) = this

    /** Loads now, on the calling thread. */
    fun execute(request: PictureRequest) {
        deliver(request, load(request))
    }

    /** Loads on a background thread and delivers on the main thread. */
    fun enqueue(request: PictureRequest) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val image = load(request)
            main.post { deliver(request, image) }
        }.start()
    }

    private fun load(request: PictureRequest): Renderable? = try {
        val bitmap = when (val data = request.data) {
            is Int -> BitmapFactory.decodeResource(request.context.resources, data)
            is String -> client.newCall(Request.Builder().url(data).build()).execute().use {
                if (it.isSuccessful) BitmapFactory.decodeStream(it.body!!.byteStream()) else null
            }
            else -> null
        }
        bitmap?.let { BitmapRenderable(it) }
    } catch (e: Exception) {
        null
    }

    private fun deliver(request: PictureRequest, image: Renderable?) {
        val target = request.target ?: return
        if (image != null) target.onResourceReady(image) else target.onCancel(BitmapRenderable(null))
    }
}

/** A loaded bitmap, drawn as it is. */
class BitmapRenderable(val bitmap: Bitmap?) : Renderable {
    override fun draw(canvas: Canvas) {
        bitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override val timestamp get() = 0L
    override val width get() = bitmap?.width ?: 0
    override val height get() = bitmap?.height ?: 0
    override val isVisible get() = bitmap != null
}

/** Stand-in for coil's Image.toBitmap. */
object RenderableConversions {
    @JvmStatic
    fun toBitmap(image: Renderable): Bitmap = (image as? BitmapRenderable)?.bitmap
        ?: Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888).also { image.draw(Canvas(it)) }
}
