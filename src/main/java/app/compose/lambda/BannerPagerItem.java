package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.u4e28iliu4e28_2;

import kotlin.jvm.functions.Function2;

import com.mivatia.module_home.model.resp.homepage.Banner;
import com.mivatia.module_home.ui.fragment.HomePageFragment;

import kotlin.text.iIi1_2;

import pager.BannerPagerState;

import kotlin.Unit;

import java.util.List;

public final class BannerPagerItem implements Function2 {
    public final boolean isPlaceholder;
    public final int index;
    public final HomePageFragment onClick;
    public final BannerPagerState modifier;
    public final int flags;
    public final u4e28iliu4e28_2 bannersState;

    public BannerPagerItem(boolean isPlaceholder, int index, HomePageFragment fn, BannerPagerState pagerState, int flags, u4e28iliu4e28_2 bannersState) {
        this.isPlaceholder = isPlaceholder;
        this.index = index;
        this.onClick = fn;
        this.modifier = pagerState;
        this.flags = flags;
        this.bannersState = bannersState;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer childComposer = (Composer) rawComposer;
        // Skips only when the change bits masked with 0xb equal 2 and the composer reports it may
        // skip. In that case the group is closed without reading the banner list.
        if ((((Number) rawChanged).intValue() & 0xb) == 0x2) {
            ComposerImpl composer = (ComposerImpl) childComposer;
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }

        // A placeholder passes a null banner and never touches the list. Otherwise index must be
        // within the current list, or get throws.
        Banner item = this.isPlaceholder ? null : (Banner) ((List) this.bannersState.getValue()).get(this.index);
        BannerPagerState modifier = this.modifier;

        // Passes 0 as the change mask.
        iIi1_2.I1I(item, this.onClick, this.index, modifier, this.flags, childComposer, 0);
        return Unit.INSTANCE;
    }
}
