/*
 * Passes a coroutine scope and page binding unchanged to BasePageHolder, adding no behaviour of
 * its own.
 */
package animeadapter;

import app.binding.ComicPageBinding;

import kotlinx.coroutines.CoroutineScope;

public final class AnimeAdapterHolder extends BasePageHolder {
    public AnimeAdapterHolder(final CoroutineScope lifecycle, final ComicPageBinding viewBinding) {
        super(lifecycle, viewBinding);
    }
}
