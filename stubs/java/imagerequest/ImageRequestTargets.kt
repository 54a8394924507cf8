// Stand-in for coil's ImageViewTarget and the Builder.target(ImageView) extension (coil for Android is not served).
package imagerequest

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import app.image.BitmapImage
import app.image.Renderable
import app.target.ImageTarget
import imageload.DrawableImage

object ImageRequestTargets {
    @JvmStatic
    fun into(builder: ImageRequestBuilder, imageView: ImageView) {
        builder.target = object : ImageTarget {
            override fun onStart(data: Renderable) {
                imageView.setImageDrawable((data as DrawableImage).drawable)
            }

            // Failure leaves the view unchanged; coil's ImageViewTarget sets the error drawable,
            // even null.
            override fun onCancel(data: Renderable) {}

            override fun onResourceReady(data: Renderable) {
                imageView.setImageDrawable(BitmapDrawable(imageView.resources, (data as BitmapImage).bitmap))
            }
        }
    }
}
