package androidx.window.layout;

import android.graphics.Color;
import android.view.WindowManager;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class LL1IL {
    public static void extendIntoCutout(WindowManager.LayoutParams layoutParams) {
        // The short-edges cutout mode lets the window extend into the cutout.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void hideAmbientShadow(BottomAppBar bottomAppBar) {
        // A fully transparent colour hides this shadow part.
        bottomAppBar.setOutlineAmbientShadowColor(Color.TRANSPARENT);
    }

    public static void hideSpotShadow(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineSpotShadowColor(Color.TRANSPARENT);
    }
}
