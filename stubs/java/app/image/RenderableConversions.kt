// Stand-in for coil's Image.toBitmap (coil for Android is not served).
package app.image

import android.graphics.Bitmap
import android.graphics.Canvas

object RenderableConversions {
    /** The image's own bitmap, or the image drawn into a new one. */
    @JvmStatic
    fun toBitmap(image: Renderable): Bitmap = (image as? BitmapImage)?.bitmap
        ?: Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888).also { image.draw(Canvas(it)) }
}
