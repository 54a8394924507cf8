// Stand-in for coil's ImageRequest.Builder (coil for Android is not served).
package imagerequest

import android.content.Context
import android.graphics.drawable.Drawable
import app.image.transform.ResizeTransformation
import app.target.ImageTarget
import com.mivatia.module_book.ui.adapter.comic.ImageRequestOption
import imageload.ImageRequest
import imageload.ProgressListener

class ImageRequestBuilder(val context: Context) {
    var data: Any? = null
    var option: ImageRequestOption? = null
    var listener: ProgressListener? = null
    var target: ImageTarget? = null
    var placeholder: Drawable? = null
    var transformation: ResizeTransformation? = null

    /**
     * Keeps only the transformation's size; coil applies the transformations themselves.
     */
    fun build() = ImageRequest(context, data, listener, target, placeholder, transformation?.size)
}
