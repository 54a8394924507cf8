package com.mivatia.module_book.ui.fragment.comic

import android.view.View
import app.binding.ComicDetailBinding
import com.mivatia.base.tools.extensions.ViewExtensions
import imageload.ImageRequest
import imageload.LoadFinish
import imageload.ProgressListener

/** Shows a comic's cover card once the cover has loaded, and hides the loading indicator. */
class ComicCoverListener(private val fragment: ComicInfoFragment) : ProgressListener {
    override fun hideOverlayViews(request: ImageRequest, finish: LoadFinish) {
        val binding = fragment.binding as ComicDetailBinding? ?: return
        binding.loadingIndicator.visibility = View.GONE
        ViewExtensions.animateShow(binding.coverCard, 200L)
    }
}
