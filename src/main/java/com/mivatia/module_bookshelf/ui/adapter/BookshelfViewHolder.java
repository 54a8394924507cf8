/*
 * Bookshelf cover row holder that, at construction, hands its progress indicator, title and image
 * to the base's bindLoading, sizes the image to the shared image height and routes image clicks to
 * the cover adapter.
 */
package com.mivatia.module_bookshelf.ui.adapter;

import com.mivatia.base.tools.extensions.ExceptionLogger;
import com.mivatia.mangax.tools.extensions.ImageSize;
import com.mivatia.module_anime.ui.activity.ClickHandler;
import com.mivatia.module_anime.ui.adapter.CoverListAdapter;

import app.ui.layout.LoadingViewBinding;

public final class BookshelfViewHolder extends holderbase.BindingRowHolder {

    public final CoverListAdapter parentAdapter;

    public BookshelfViewHolder(CoverListAdapter parentAdapter, LoadingViewBinding binding) {
        super(binding);
        this.parentAdapter = parentAdapter;
        holderbase.BindingRowHolder.bindLoading(this, binding.progressIndicator, binding.titleText, binding.imageView);
        // Only the height is set here, so the width stays as the layout defines it.
        binding.imageView.getLayoutParams().height = ImageSize.getImageHeight();
        ExceptionLogger.doOnClick(binding.imageView, new ClickHandler(parentAdapter, 16, this));
    }
}
