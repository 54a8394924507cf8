// Stand-in for coil's ImageRequest and its Builder (coil for Android is not served).
package app.request

import android.content.Context
import app.target.ImageTarget
import com.mivatia.module_book.ui.adapter.comic.ImageRequestOption

class PictureRequestBuilder(val context: Context) {
    var data: Any? = null
    var option: ImageRequestOption? = null
    var target: ImageTarget? = null

    fun build() = PictureRequest(context, data, target)
}

class PictureRequest(val context: Context, val data: Any?, val target: ImageTarget?)
