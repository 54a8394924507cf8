/*
 * Finishes circular reveal animations on a CircularRevealWidget, with the kind fixed at
 * construction choosing what happens. Kind 0 lifts the reveal radius when the animation ends.
 * Every other kind calls onRevealEnd at the end, and kind 1 also calls onRevealStart when it
 * starts.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CircularRevealListener extends AnimatorListenerAdapter {
    public final int kind;
    public final reveal.CircularRevealWidget target;
    
    public CircularRevealListener(reveal.CircularRevealWidget view, int kind) {
        this.kind = kind;
        target = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0: {
                reveal.CircularRevealWidget view = target;
                // The reveal info is read, edited and written back, so the widget only sees the
                // new radius through setRevealInfo.
                reveal.RevealInfo revealInfo = view.getRevealInfo();
                // An unbounded radius shows the whole view once the reveal ends
                revealInfo.radius = Float.MAX_VALUE;
                view.setRevealInfo(revealInfo);
                break;
            }
            default:
                target.onRevealEnd();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            case 1: {
                target.onRevealStart();
                break;
            }
            default:
                super.onAnimationStart(animation);
        }
    }
}
