/*
 * Listens to a page's image view and hides that page's progress indicator and text once the image
 * is ready. Load and error events change nothing.
 */
package animeadapter

import android.view.View
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/** Hides a page's progress once its image is ready. */
class CircularRevealListener(val holder: BasePageHolder, val target: Any, val kind: Int) :
    SubsamplingScaleImageView.OnImageEventListener {
    override fun onReady() {
        holder.progressIndicator.visibility = View.GONE
        holder.loadingText.visibility = View.GONE
    }

    override fun onImageLoaded() {}

    override fun onImageLoadError(e: Exception) {}
}
