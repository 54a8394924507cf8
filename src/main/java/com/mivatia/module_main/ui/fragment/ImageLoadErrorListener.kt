package com.mivatia.module_main.ui.fragment

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.mivatia.pastemanga.R

/** The image screen's image view events (kind 0): an image that cannot be shown shows why. */
class ImageLoadErrorListener(val fragment: ImageFragment, val kind: Int) : SubsamplingScaleImageView.OnImageEventListener {
    override fun onReady() {}

    override fun onImageLoaded() {}

    override fun onImageLoadError(e: Exception) {
        fragment.binding.messageView.text = fragment.getString(R.string.main_image_load_failed, e.message)
    }
}
