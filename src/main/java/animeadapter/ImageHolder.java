/*
 * Sets up a comic page holder whose coroutine scope comes from the adapter's lifecycle owner,
 * passes its loading indicator, loading text and root layout to the base class through bindViews,
 * and listens for image events with a CircularRevealListener of kind 2.
 */
package animeadapter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.binding.ComicPageBinding;

import com.mivatia.module_anime.ui.adapter.ReaderAdapter;

public final class ImageHolder extends BasePageHolder {
    public final ComicPageBinding binding;

    public ImageHolder(final ReaderAdapter adapter, final ComicPageBinding binding) {
        // The adapter's lifecycleOwner gives its lifecycleScope to the base constructor.
        super(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) adapter.lifecycleOwner), binding);
        this.binding = binding;
        bindViews(binding.loadingIndicator, binding.loadingText, binding.rootLayout);
        this.getImageView().setMinimumScaleType(3);
        this.getImageView().addOnImageEventListener(new CircularRevealListener(this, this, 2));
    }
}
