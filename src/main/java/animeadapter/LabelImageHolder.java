/*
 * Sets up a comic page the same way as ImageHolder. It draws its coroutine scope from the
 * adapter's lifecycle owner and binds its loading views through bindViews, but registers its
 * CircularRevealListener with kind 0.
 */
package animeadapter;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ComicPageBinding;

import com.mivatia.module_anime.ui.adapter.ReaderAdapter;

public final class LabelImageHolder extends BasePageHolder {
    public final ComicPageBinding binding;

    public LabelImageHolder(final ReaderAdapter adapter, final ComicPageBinding binding) {
        // The owner passes through its lifecycleScope before reaching the base constructor.
        super(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) adapter.lifecycleOwner), binding);
        this.binding = binding;
        bindViews(binding.loadingIndicator, binding.loadingText, binding.rootLayout);
        this.getImageView().setMinimumScaleType(3);
        this.getImageView().addOnImageEventListener(new CircularRevealListener(this, this, 0));
    }
}
