package com.mivatia.module_book.ui.fragment.novel

import android.graphics.Bitmap
import android.view.View
import app.binding.ComicDetailBinding
import imagerequest.ImageLoadRequest
import imagerequest.ImageRequestListener

/** Hides a novel's loading indicator once its cover has loaded. */
class NovelCoverListener(private val fragment: NovelInfoFragment) : ImageRequestListener {
    override fun onSuccess(request: ImageLoadRequest, bitmap: Bitmap) {
        val binding = fragment.binding as ComicDetailBinding? ?: return
        binding.loadingIndicator.visibility = View.GONE
    }
}
