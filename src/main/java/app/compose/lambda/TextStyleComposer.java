package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.llu4e28L1ii_2;

import kotlin.jvm.functions.Function2;

import kotlin.text.iIi1_2;

import model.ItemModel;

import pager.BannerPagerState;

import kotlin.Unit;

/**
 * Holds every argument the text composable needs, so it can be called again on recomposition with
 * the same values.
 */
public final class TextStyleComposer implements Function2 {
    public final BannerPagerState modifier;
    public final float fontSize;
    public final float lineHeight;
    public final float letterSpacing;
    public final int maxLines;
    public final ItemModel textStyle;
    public final int changedFlags;

    public TextStyleComposer(BannerPagerState pagerState, float fontSize, float lineHeight, float letterSpacing, int maxLines, ItemModel itemModel, int changedFlags) {
        this.modifier = pagerState;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.maxLines = maxLines;
        this.textStyle = itemModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The incoming change mask is only checked to be an Integer. The flags captured at
        // construction, with the low bit set, are passed instead.
        iIi1_2.IL1Iii(this.modifier, this.fontSize, this.lineHeight, this.letterSpacing, this.maxLines, this.textStyle, composer, llu4e28L1ii_2.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
