package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.llu4e28L1ii_2;

import kotlin.jvm.functions.Function2;

import com.mivatia.module_home.model.resp.homepage.Banner;
import com.mivatia.module_home.ui.fragment.HomePageFragment;

import kotlin.text.iIi1_2;

import pager.BannerPagerState;

import kotlin.Unit;

public final class BannerItemComposable implements Function2 {
    public final Banner banner;
    public final HomePageFragment onClick;
    public final int index;
    public final BannerPagerState modifier;
    public final int flags;
    public final int changedFlags;

    public BannerItemComposable(Banner banner, HomePageFragment fn, int index, BannerPagerState modifier, int flags, int changedFlags) {
        this.banner = banner;
        this.onClick = fn;
        this.index = index;
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The incoming change mask is only type-checked, and throws if it is null or not an
        // Integer. The captured changedFlags, with bit 0 set, is what reaches the banner
        // composable.
        iIi1_2.I1I(this.banner, this.onClick, this.index, this.modifier, this.flags, composer, llu4e28L1ii_2.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
