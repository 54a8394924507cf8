// Stand-in for coil's ImageRequest and its builder (coil for Android is not served here): what to load,
// the view it goes into, and the listener told of the outcome.
package imagerequest

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

interface ImageRequestListener {
    fun onSuccess(request: ImageLoadRequest, bitmap: Bitmap) {}
    fun onError(request: ImageLoadRequest, error: Throwable) {}
}

class ImageLoadRequest(val context: Context, val data: Any?, val target: ImageView?, val listener: ImageRequestListener?)

class ImageRequestBuilder(private val context: Context) {
    var data: Any? = null
    var listener: ImageRequestListener? = null
    var target: ImageView? = null

    fun build() = ImageLoadRequest(context, data, target, listener)
}

object ImageRequestTargets {
    fun into(builder: ImageRequestBuilder, view: ImageView) {
        builder.target = view
    }
}
