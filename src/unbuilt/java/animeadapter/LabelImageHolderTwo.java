package animeadapter;

import androidx.lifecycle.llu4e28L1ii_2;

import binding.ImagePageBinding;

import com.mivatia.module_anime.ui.adapter.ReaderAdapter;

public final class LabelImageHolderTwo extends BasePageHolder {
    public final ImagePageBinding binding;

    public LabelImageHolderTwo(final ReaderAdapter adapter, final ImagePageBinding binding) {
        // Casts lifecycleOwner directly, so it needs the same owner type as ImageHolder.
        super((llu4e28L1ii_2) adapter.lifecycleOwner, binding);
        this.binding = binding;
        bindViews(binding.loadingIndicator, binding.loadingText, binding.rootLayout);
        this.getImageView().setMinimumScaleType(3);
        // Variant 3 of CircularRevealListener.
        this.getImageView().addOnImageEventListener(new CircularRevealListener(this, this, 3));
    }
}
