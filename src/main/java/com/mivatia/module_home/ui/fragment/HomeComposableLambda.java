/*
 * Composable body whose kind picks what it draws: kind 0 shows the banner pager and kind 2 shows
 * the home content, both fed from the fragment's view model. Kind 1, or any other value, applies
 * the theme chosen by the auto dark mode setting around a new instance of kind 0 or 2. The view
 * model is read on each call, so the data current at composition is passed down.
 */
package com.mivatia.module_home.ui.fragment;

import kotlin.jvm.functions.Function2;

import composelambda.LambdaFactory;
import app.captured.HomeScreen;
import kotlin.text.iIi1_2;
import app.config.AppSettings;
import app.ui.theme.ThemeSwitcher;

public final class HomeComposableLambda implements Function2 {

    public final int kind;
    public final HomeFragment fragment;

    public HomeComposableLambda(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // b and b2 are the kinds given to the nested instances: 0 for the banner and 2 for the
        // content.
        byte b = 0;
        byte b2 = 2;
        // Content is emitted unless nothing changed and the composer allows skipping.
        switch (this.kind) {
            case 0:
                // Example: changed 2 gives 2 & 11 = 2, and changed 6 also gives 2, so the body is
                // skipped when skipping is allowed; changed 3 gives 3, so the body is always
                // drawn.
                if ((((Number) changed).intValue() & 11) != 2 || !((androidx.compose.runtime.LlLI1) composer).getSkipping()) {
                    HomeFragment homeFragment = this.fragment;
                    iIi1_2.BannerPager(0L, homeFragment.getViewModel().bannerData, new HomePageClickHandler(homeFragment, 1), (androidx.compose.runtime.Llu4e281_2) composer, 0);
                } else {
                    ((androidx.compose.runtime.LlLI1) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if ((((Number) changed).intValue() & 11) != 2 || !((androidx.compose.runtime.LlLI1) composer).getSkipping()) {
                    // Wraps a new kind 0 instance, so kind 1 draws the banner inside the theme.
                    ThemeSwitcher.applyTheme(AppSettings.isAutoDarkMode(), LambdaFactory.create(1419298460, new HomeComposableLambda(this.fragment, b), (androidx.compose.runtime.Llu4e281_2) composer), (androidx.compose.runtime.Llu4e281_2) composer, 48);
                } else {
                    ((androidx.compose.runtime.LlLI1) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            // Any kind besides 0, 1 and 2 lands here and themes a new kind 2 instance; case 2 is
            // still matched directly even though it comes after this label.
            default:
                if ((((Number) changed).intValue() & 11) != 2 || !((androidx.compose.runtime.LlLI1) composer).getSkipping()) {
                    ThemeSwitcher.applyTheme(AppSettings.isAutoDarkMode(), LambdaFactory.create(-891733613, new HomeComposableLambda(this.fragment, b2), (androidx.compose.runtime.Llu4e281_2) composer), (androidx.compose.runtime.Llu4e281_2) composer, 48);
                } else {
                    ((androidx.compose.runtime.LlLI1) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                if ((((Number) changed).intValue() & 11) != 2 || !((androidx.compose.runtime.LlLI1) composer).getSkipping()) {
                    // Passes the view model's content data and state, together with reload,
                    // fragment and click callbacks, each built on this fragment.
                    HomeScreen.HomeContent(this.fragment.getViewModel().contentData, this.fragment.getViewModel().contentState, new HomeReloadAction(this.fragment, 1), new com.mivatia.module_anime.ui.fragment.FragmentCallback(this.fragment, 5), new HomePageClickHandler(this.fragment, 2), (androidx.compose.runtime.Llu4e281_2) composer, 0);
                } else {
                    ((androidx.compose.runtime.LlLI1) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
