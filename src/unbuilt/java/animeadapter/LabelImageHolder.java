package animeadapter;

import androidx.lifecycle.ILLu4e28Ii_2;
import androidx.lifecycle.u4e28lL_2;

import binding.ImagePageBinding;

import com.mivatia.module_anime.ui.adapter.ReaderAdapter;

public final class LabelImageHolder extends BasePageHolder {
    public final ImagePageBinding binding;

    public LabelImageHolder(final ReaderAdapter adapter, final ImagePageBinding binding) {
        // The owner passes through ILLu4e28Ii_2.I丨iL before reaching the base constructor, instead
        // of a direct cast.
        super(ILLu4e28Ii_2.I丨iL((u4e28lL_2) adapter.lifecycleOwner), binding);
        this.binding = binding;
        bindViews(binding.loadingIndicator, binding.loadingText, binding.rootLayout);
        this.getImageView().setMinimumScaleType(3);
        // Variant 0 of CircularRevealListener; ImageHolder uses 2 and LabelImageHolderTwo uses 3.
        this.getImageView().addOnImageEventListener(new CircularRevealListener(this, this, 0));
    }
}
