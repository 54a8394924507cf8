package com.mivatia.module_book.ui.fragment.comic

import android.graphics.Bitmap
import android.view.View
import app.binding.ComicDetailBinding
import com.mivatia.base.tools.extensions.ViewExtensions
import imagerequest.ImageLoadRequest
import imagerequest.ImageRequestListener

/** Shows a comic's cover card once the cover has loaded, and hides the loading indicator. */
class ComicCoverListener(private val fragment: ComicInfoFragment) : ImageRequestListener {
    override fun onSuccess(request: ImageLoadRequest, bitmap: Bitmap) {
        val binding = fragment.binding as ComicDetailBinding? ?: return
        binding.loadingIndicator.visibility = View.GONE
        ViewExtensions.animateShow(binding.coverCard, 200L)
    }
}
