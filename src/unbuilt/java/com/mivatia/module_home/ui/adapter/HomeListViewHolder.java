/*
 * Home cover row holder that links its indicator, text and image to the base's bindLoading, sizes
 * the image from the shared image settings and sends image clicks to the cover adapter.
 */
package com.mivatia.module_home.ui.adapter;

import android.view.ViewGroup;

import com.mivatia.base.tools.extensions.ExceptionLogger;
import com.mivatia.module_anime.ui.activity.ClickHandler;

public final class HomeListViewHolder extends holderbase.BindingRowHolder {

    public final com.mivatia.module_anime.ui.adapter.CoverListAdapter adapter;

    public HomeListViewHolder(com.mivatia.module_anime.ui.adapter.CoverListAdapter adapter, homebinding.HomeItemBinding binding) {
        super(binding);
        this.adapter = adapter;
        holderbase.BindingRowHolder.bindLoading(this, binding.indicator, binding.textView, binding.imageView);
        ViewGroup.LayoutParams layoutParams = binding.imageView.getLayoutParams();
        // The width is the shared image width minus the spacing value; for example, 300 minus 16
        // gives 284.
        layoutParams.width = com.mivatia.mangax.tools.extensions.ImageSize.getImageWidth()
                - ((Number) com.mivatia.mangax.tools.extensions.ImageSize.imageSpacing.getValue()).intValue();
        layoutParams.height = com.mivatia.mangax.tools.extensions.ImageSize.getImageHeight();
        ExceptionLogger.doOnClick(binding.imageView, new ClickHandler(adapter, 18, this));
    }
}
