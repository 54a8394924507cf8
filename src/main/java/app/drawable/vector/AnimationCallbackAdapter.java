/*
 * Bridges the platform's Animatable2 callback to an AnimationListener, forwarding each start and
 * end event with the same drawable unchanged.
 */
package app.drawable.vector;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import app.menu.AnimationListener;

public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback
{
    /**
     * The single target for both callbacks; it is fixed at construction and never replaced.
     */
    public final AnimationListener listener;

    public AnimationCallbackAdapter(final AnimationListener animationListener) {
        this.listener = animationListener;
    }

    @Override
    public void onAnimationEnd(final Drawable drawable) {
        this.listener.onAnimationEnd(drawable);
    }

    @Override
    public void onAnimationStart(final Drawable drawable) {
        this.listener.onAnimationStart(drawable);
    }
}
