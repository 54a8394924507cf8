// Stand-in for coil's AsyncImage composable under the name the app's code calls (coil for Android
// is not served): shows the placeholder colour, loads the request through the image loader it is
// given and then shows the image, telling onSuccess or onError.
package coil3.compose

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.emitNode
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.image.BitmapImage
import app.image.Renderable
import app.target.ImageTarget
import imageload.ImageRequest
import imageload.LoadFinish
import imageload.ProgressListener
import imageloader.ImageLoaderImpl
import imageloader.ImageLoaderProvider

/**
 * Unlike coil's AsyncImage, this stub ignores the error, fallback, onLoading, alignment,
 * contentScale, alpha, colorFilter, filterQuality and clipToBounds arguments, and gives onSuccess
 * the load's LoadFinish and onError the bare Throwable rather than coil's AsyncImagePainter
 * states.
 */
object lIu4e28lii_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ILil(
        request: imageload.Request, imageLoader: Any?, modifier: Modifier, placeholder: painting.ColorFill,
        error: Any?, fallback: Any?, onLoading: Any?, onSuccess: Any?, onError: Any?, alignment: Any?,
        contentScale: Any?, alpha: Float, colorFilter: Any?, filterQuality: Int, clipToBounds: Boolean,
        composer: Any?, changed: Int, changed1: Int, default: Int
    ) {
        val image = remember(request.data) {
            ParcelableSnapshotMutableState<Bitmap?>(null).also { image ->
                val listener = object : ProgressListener {
                    override fun hideOverlayViews(request: ImageRequest, finish: LoadFinish) {
                        (onSuccess as ((Any?) -> Unit)?)?.invoke(finish)
                    }

                    override fun onLoadError(request: ImageRequest, error: Throwable) {
                        (onError as ((Any?) -> Unit)?)?.invoke(error)
                    }
                }
                val target = object : ImageTarget {
                    override fun onStart(data: Renderable) {}

                    override fun onCancel(data: Renderable) {}

                    override fun onResourceReady(data: Renderable) {
                        image.value = (data as BitmapImage).bitmap
                    }
                }
                (imageLoader as ImageLoaderImpl).enqueue(ImageRequest(request.context, request.data, listener, target, null, null))
            }
        }
        emitNode(modifier, null, {
            it.isImage = true
            it.imageUrl = request.data?.toString()
            it.placeholder = placeholder.color
            it.bitmap = image.value
        })
    }
}

/** AsyncImage(model, contentDescription, modifier), through the app's one image loader. */
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier) {
    val context = currentComposer!!.consume(LocalContext) as Context
    lIu4e28lii_2.ILil(imageload.Request(context, model, emptyMap()), ImageLoaderProvider.get(context), modifier,
        painting.ColorFill(0xFFCCCCCC), null, null, null, null, null, null, null, 1f, null, 1, true, null, 0, 0, 0)
}
