package androidx.window.layout;

import android.view.WindowManager;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class LL1IL {
    public static void IL丨丨l(WindowManager.LayoutParams layoutParams) {
        // Value 1 is the short-edges cutout mode, letting the window extend into the cutout.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static void Lil(BottomAppBar bottomAppBar) {
        // Color 0 is fully transparent, so this shadow part is hidden.
        bottomAppBar.setOutlineAmbientShadowColor(0);
    }

    public static void lI丨lii(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineSpotShadowColor(0);
    }
}
