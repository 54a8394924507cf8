/*
 * Holds the arguments of one banner item call so the call can be replayed. invoke takes a composer
 * and an Integer, then calls iIi1_2.BannerItem again with the banner, handler, page, pager state
 * and page count captured at construction.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.llu4e28L1ii_2;

import kotlin.jvm.functions.Function2;

import com.mivatia.module_home.model.resp.homepage.Banner;
import com.mivatia.module_home.ui.fragment.HomePageClickHandler;

import kotlin.text.iIi1_2;

import pager.BannerPagerState;

import kotlin.Unit;

public final class BannerItemRestart implements Function2 {
    public final Banner banner;
    public final HomePageClickHandler fragment;
    public final int page;
    public final BannerPagerState pagerState;
    public final int pageCount;
    public final int changedFlags;

    public BannerItemRestart(Banner banner, HomePageClickHandler fragment, int page, BannerPagerState pagerState, int pageCount, int changedFlags) {
        this.banner = banner;
        this.fragment = fragment;
        this.page = page;
        this.pagerState = pagerState;
        this.pageCount = pageCount;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The stored flags get their lowest bit set and pass through
        // llu4e28L1ii_2.updateChangedFlags. The second argument is only cast, so a non-Integer
        // throws ClassCastException and its value is otherwise unused.
        iIi1_2.BannerItem(this.banner, this.fragment, this.page, this.pagerState, this.pageCount, composer, llu4e28L1ii_2.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
