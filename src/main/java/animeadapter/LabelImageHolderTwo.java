/*
 * Sets up a comic page the same way as ImageHolder. It takes its coroutine scope from the
 * adapter's lifecycle owner and binds its loading views through bindViews, but registers its
 * CircularRevealListener with kind 3.
 */
package animeadapter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.binding.ComicPageBinding;

import com.mivatia.module_anime.ui.adapter.ReaderAdapter;

public final class LabelImageHolderTwo extends BasePageHolder {
    public final ComicPageBinding binding;

    public LabelImageHolderTwo(final ReaderAdapter adapter, final ComicPageBinding binding) {
        // Goes through the owner's lifecycleScope, as ImageHolder does.
        super(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) adapter.lifecycleOwner), binding);
        this.binding = binding;
        bindViews(binding.loadingIndicator, binding.loadingText, binding.rootLayout);
        this.getImageView().setMinimumScaleType(3);
        this.getImageView().addOnImageEventListener(new CircularRevealListener(this, this, 3));
    }
}
