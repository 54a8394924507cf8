/*
 * Stores every argument of the page indicator so that, when invoked with a composer, it calls
 * iIi1_2.PagerIndicator again with the same values; the second argument is only cast to Integer
 * and otherwise unused.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.llu4e28L1ii_2;

import kotlin.jvm.functions.Function2;

import kotlin.text.iIi1_2;

import model.ItemModel;

import pager.BannerPagerState;

import kotlin.Unit;

/**
 * Holds every argument the page indicator composable needs, so it can be called again on recomposition with
 * the same values.
 */
public final class PagerIndicatorRestart implements Function2 {
    public final BannerPagerState pagerState;
    public final float indicatorWidth;
    public final float indicatorHeight;
    public final float spacing;
    public final int count;
    public final ItemModel modifier;
    /**
     * The flags from the first call; each re-invocation passes them on with the lowest bit set by
     * ORing in 1.
     */
    public final int changedFlags;

    public PagerIndicatorRestart(BannerPagerState pagerState, float indicatorWidth, float indicatorHeight, float spacing, int count, ItemModel modifier, int changedFlags) {
        this.pagerState = pagerState;
        this.indicatorWidth = indicatorWidth;
        this.indicatorHeight = indicatorHeight;
        this.spacing = spacing;
        this.count = count;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Function2 is raw here, so the composer arrives as Object; any other type fails this
        // cast.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        iIi1_2.PagerIndicator(this.pagerState, this.indicatorWidth, this.indicatorHeight, this.spacing, this.count, this.modifier, composer, llu4e28L1ii_2.updateChangedFlags(this.changedFlags | 1));
        // Unit stands for the composable's empty result.
        return Unit.INSTANCE;
    }
}
