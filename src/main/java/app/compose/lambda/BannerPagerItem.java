/*
 * Renders one pager page. invoke skips the work when the changed bits and the composer allow it.
 * Otherwise it picks this page's banner from the shared list state and hands it to
 * iIi1_2.BannerItem, along with the handler, page index, pager state and page count.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.u4e28iliu4e28_2;

import kotlin.jvm.functions.Function2;

import com.mivatia.module_home.model.resp.homepage.Banner;
import com.mivatia.module_home.ui.fragment.HomePageClickHandler;

import kotlin.text.iIi1_2;

import pager.BannerPagerState;

import kotlin.Unit;

import java.util.List;

public final class BannerPagerItem implements Function2 {
    public final boolean isPlaceholder;
    public final int index;
    public final HomePageClickHandler fragment;
    public final BannerPagerState pagerState;
    public final int pageCount;
    public final u4e28iliu4e28_2 bannersState;

    public BannerPagerItem(boolean isPlaceholder, int index, HomePageClickHandler fragment, BannerPagerState pagerState, int pageCount, u4e28iliu4e28_2 bannersState) {
        this.isPlaceholder = isPlaceholder;
        this.index = index;
        this.fragment = fragment;
        this.pagerState = pagerState;
        this.pageCount = pageCount;
        this.bannersState = bannersState;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer childComposer = (Composer) rawComposer;
        // Masks bits 0, 1 and 3 of the changed value, and only a result of 2 lets the composer
        // skip. For example, 2 gives 2 and may skip, while 3 gives 3 and always recomposes.
        if ((((Number) rawChanged).intValue() & 0xb) == 0x2) {
            ComposerImpl composer = (ComposerImpl) childComposer;
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }

        // Placeholder pages pass null. Otherwise index must lie within the list held by
        // bannersState, or get throws.
        Banner item = this.isPlaceholder ? null : (Banner) ((List) this.bannersState.getValue()).get(this.index);

        // The child call always receives 0 as its changed flags, whatever arrived in rawChanged.
        iIi1_2.BannerItem(item, this.fragment, this.index, this.pagerState, this.pageCount, childComposer, 0);
        return Unit.INSTANCE;
    }
}
