// Stand-in for AndroidX vectordrawable's Animatable2Compat.AnimationCallback (an AAR, not served).
package app.menu;

import android.graphics.drawable.Drawable;

public interface AnimationListener {
    void onAnimationStart(Drawable drawable);

    void onAnimationEnd(Drawable drawable);
}
