/*
 * Acts as an image-load progress listener whose finish callback hides the loading indicator on the
 * novel detail screen's binding.
 */
package com.mivatia.module_book.ui.fragment.novel

import android.view.View
import app.binding.ComicDetailBinding
import imageload.ImageRequest
import imageload.LoadFinish
import imageload.ProgressListener

/** Hides a novel's loading indicator once its cover has loaded. */
class NovelCoverListener(private val fragment: NovelInfoFragment) : ProgressListener {
    override fun hideOverlayViews(request: ImageRequest, finish: LoadFinish) {
        // Does nothing while the fragment's binding is still null.
        val binding = fragment.binding as ComicDetailBinding? ?: return
        binding.loadingIndicator.visibility = View.GONE
    }
}
