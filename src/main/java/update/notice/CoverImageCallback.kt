/*
 * Image target that writes loaded images into the profile binding's avatarView, with model
 * choosing how the loaded result is turned into a bitmap.
 */
package update.notice

import android.graphics.drawable.BitmapDrawable
import app.binding2.ProfileBinding
import app.image.Renderable
import app.image.RenderableConversions
import app.target.ImageTarget

internal class CoverImageCallback(
    private var binding: ProfileBinding,
    private var model: Int,
) : ImageTarget {
    /**
     * For model 0, start and cancel go to private handlers with empty bodies, so only
     * onResourceReady changes the view; for other models these callbacks do nothing.
     */
    override fun onStart(data: Renderable) {
        when (model) {
            0 -> onPreparing(data)
        }
    }

    override fun onCancel(data: Renderable) {
        when (model) {
            0 -> onLoading(data)
        }
    }

    override fun onResourceReady(data: Renderable) {
        when (model) {
            0 -> {
                binding.avatarView.setImageBitmap(RenderableConversions.toBitmap(data))
            }

            else -> {
                // Any model other than 0 requires a BitmapDrawable, and any other Renderable type
                // makes this cast throw.
                binding.avatarView.setImageBitmap((data as BitmapDrawable).bitmap)
            }
        }
    }

    private fun onPreparing(backend: Renderable) {

    }

    private fun onLoading(backend: Renderable) {

    }

    private fun onReady(backend: Renderable) {

    }

    private fun onError(backend: Renderable) {

    }
}
