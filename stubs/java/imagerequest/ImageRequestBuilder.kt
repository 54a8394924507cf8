// Stand-in for coil's ImageRequest.Builder and Target (coil for Android is not served).
package imagerequest

import android.content.Context
import android.graphics.drawable.Drawable
import app.image.BitmapImage
import app.image.transform.ResizeTransformation
import imageload.ImageRequest
import imageload.ProgressListener

class ImageRequestBuilder(val context: Context) {
    var data: Any? = null
    var listener: ProgressListener? = null
    var target: ImageTarget? = null
    var placeholder: Drawable? = null
    var transformation: ResizeTransformation? = null

    fun build() = ImageRequest(context, data, listener, target, placeholder, transformation?.size)
}

/** Receives the image, or the error, on the main thread. */
interface ImageTarget {
    fun onStart(placeholder: Drawable?) {}

    fun onSuccess(image: BitmapImage)

    fun onError(error: Throwable) {}
}
