// Stand-in for media3's PlayerView (media3 is not served here): a frame that shows an artwork.
package androidx.media3.ui

import android.content.Context
import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView

class PlayerView(context: Context) : FrameLayout(context) {
    val artworkView = ImageView(context).also { addView(it) }

    companion object {
        /** Shows the artwork. */
        @JvmStatic
        fun IL1Iii(view: PlayerView, bitmap: Bitmap) {
            view.artworkView.setImageBitmap(bitmap)
        }
    }
}
