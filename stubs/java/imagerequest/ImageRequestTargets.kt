// Stand-in for coil's ImageViewTarget and the Builder.target(ImageView) extension (coil for Android is not served).
package imagerequest

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.BitmapImage

object ImageRequestTargets {
    @JvmStatic
    fun into(builder: ImageRequestBuilder, imageView: ImageView) {
        builder.target = object : ImageTarget {
            override fun onStart(placeholder: Drawable?) {
                placeholder?.let(imageView::setImageDrawable)
            }

            override fun onSuccess(image: BitmapImage) {
                imageView.setImageDrawable(BitmapDrawable(imageView.resources, image.bitmap))
            }
        }
    }
}
