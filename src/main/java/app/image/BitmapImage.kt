/*
 * Adapts an Android Bitmap to the Renderable contract: dimensions come straight from the bitmap,
 * drawing places it at the canvas origin, and isVisible reports the shareable flag. getTimestamp
 * returns the bitmap's byte size and falls back to an estimate from the pixel config when the
 * platform call fails. Equality and hashing combine the bitmap with the flag.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build

class BitmapImage(
    val bitmap: Bitmap,
    /**
     * @see [Renderable.isVisible]
     */
    val shareable: Boolean,
) : Renderable {

    /** Size of the bitmap in bytes. */
    override fun getTimestamp(): Long {
            // A recycled bitmap fails here with IllegalStateException before any size is read.
            check(!bitmap.isRecycled) {
                "Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
            }
            return try {
                bitmap.allocationByteCount
            } catch (e: Exception) {
                // Estimate from the dimensions and the bytes per pixel of the config.
                val config = bitmap.config
                // For example, a 100 x 50 RGB_565 bitmap gives 2 * 5000 = 10000 bytes; configs not
                // listed count as 4 bytes per pixel.
                val bytesPerPixel = when {
                    config == Bitmap.Config.ALPHA_8 -> 1
                    config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 -> 2
                    // The SDK test comes first so RGBA_F16, added in API 26, is only touched on
                    // devices that have it.
                    Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16 -> 8
                    else -> 4
                }
                bytesPerPixel * (bitmap.height * bitmap.width)
            }.toLong()
        }

    override fun getWidth(): Int = bitmap.width

    override fun getHeight(): Int = bitmap.height

    override fun draw(canvas: Canvas) {
        canvas.drawBitmap(bitmap, 0F, 0F, null)
    }

    override fun isVisible(): Boolean = shareable

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapImage) return false
        if (bitmap != other.bitmap) return false
        if (shareable != other.shareable) return false
        return true
    }

    override fun hashCode(): Int {
        var result = bitmap.hashCode()
        result = 31 * result + shareable.hashCode()
        return result
    }

    override fun toString(): String {
        return "BitmapImage(bitmap=$bitmap, shareable=$shareable)"
    }
}
