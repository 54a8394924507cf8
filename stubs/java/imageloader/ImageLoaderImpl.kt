// Stand-in for coil's ImageLoader (coil for Android is not served here): fetches an image URL with
// OkHttp on a worker thread, decodes it, and puts it into the request's view on the main thread.
package imageloader

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import imagerequest.ImageLoadRequest
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.Executors

class ImageLoaderImpl {
    private val client = OkHttpClient()
    private val worker = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    fun enqueue(request: ImageLoadRequest) {
        worker.execute {
            val outcome = runCatching {
                client.newCall(Request.Builder().url(request.data.toString()).build()).execute().use {
                    val bytes = it.body?.bytes() ?: ByteArray(0)
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IOException("Cannot decode ${request.data}")
                }
            }
            main.post {
                outcome.onSuccess { bitmap ->
                    request.target?.setImageBitmap(bitmap)
                    request.listener?.onSuccess(request, bitmap)
                }.onFailure { request.listener?.onError(request, it) }
            }
        }
    }
}

object ImageLoaderProvider {
    private var loader: ImageLoaderImpl? = null

    @Synchronized
    fun get(context: Context): Any = loader ?: ImageLoaderImpl().also { loader = it }
}
