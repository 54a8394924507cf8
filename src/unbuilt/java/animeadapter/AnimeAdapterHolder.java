package animeadapter;

import androidx.lifecycle.llu4e28L1ii_2;

import pagebinding.PageBinding;

/**
 * Only forwards to BasePageHolder; it neither calls bindViews nor adds an image listener.
 */
public final class AnimeAdapterHolder extends BasePageHolder {
    public AnimeAdapterHolder(final llu4e28L1ii_2 lifecycle, final PageBinding viewBinding) {
        super(lifecycle, viewBinding);
    }
}
