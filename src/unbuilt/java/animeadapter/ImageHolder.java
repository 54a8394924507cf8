package animeadapter;

import androidx.lifecycle.llu4e28L1ii_2;

import binding.ImagePageBinding;

import com.mivatia.module_anime.ui.adapter.ReaderAdapter;

public final class ImageHolder extends BasePageHolder {
    public final ImagePageBinding binding;

    public ImageHolder(final ReaderAdapter adapter, final ImagePageBinding binding) {
        // The adapter's lifecycleOwner must be this lifecycle type, or the cast throws.
        super((llu4e28L1ii_2) adapter.lifecycleOwner, binding);
        this.binding = binding;
        bindViews(binding.loadingIndicator, binding.loadingText, binding.rootLayout);
        this.getImageView().setMinimumScaleType(3);
        // Variant 2 of CircularRevealListener; the other image holders use 0 and 3.
        this.getImageView().addOnImageEventListener(new CircularRevealListener(this, this, 2));
    }
}
