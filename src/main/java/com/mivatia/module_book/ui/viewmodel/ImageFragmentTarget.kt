/*
 * Takes the end of an image request for an ImageFragment passed as [target]. onResourceReady keeps
 * the decoded bitmap on the fragment and feeds it to the subsampling image view. onCancel reads
 * the data as an ErrorImage, hides the progress indicator and puts the throwable's message into
 * the load-failed text.
 */
package com.mivatia.module_book.ui.viewmodel

import android.view.View
import app.image.BitmapImage
import app.image.Renderable
import app.target.ImageTarget
import com.davemorrissey.labs.subscaleview.ImageSource
import com.mivatia.module_main.ui.fragment.ImageFragment
import com.mivatia.pastemanga.R
import imageload.ErrorImage

/** Where a screen's image request ends (kind 3: the image screen): the image is shown and kept, a failure shows why. */
class ImageFragmentTarget(val target: Any?, val kind: Int) : ImageTarget {
    override fun onStart(data: Renderable) {}

    override fun onResourceReady(data: Renderable) {
        val fragment = target as ImageFragment
        // The fragment keeps its own reference to the bitmap, apart from the one the view gets
        // next.
        fragment.bitmap = (data as BitmapImage).bitmap
        fragment.binding.imageView.setImage(ImageSource.bitmap(data.bitmap))
    }

    override fun onCancel(data: Renderable) {
        val fragment = target as ImageFragment
        fragment.binding.progressIndicator.visibility = View.INVISIBLE
        fragment.binding.messageView.text = fragment.getString(R.string.main_image_load_failed, (data as ErrorImage).throwable.message)
    }
}
