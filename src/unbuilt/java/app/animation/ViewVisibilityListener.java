/*
 * Animator listener that switches visibility at the edges of an animation. Kind 0 swaps an
 * expanded view with an active child: entering shows the expanded view and hides the child at
 * start, and leaving restores the child at the end. Kind 1 records a show animation on a FAB
 * controller, then clears it and calls the shown callback when it ends.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import visibility.VisibilityListenerHolder;

import fab.FabAnimationController;

/** Swaps view visibility around a show animation; the kind picks the target. */
public final class ViewVisibilityListener extends AnimatorListenerAdapter {
    public final int kind;
    public final boolean entering;
    public final Object subject;
    public final Object other;

    public ViewVisibilityListener(boolean entering, View expandedView, View activeChild) {
        kind = 0;
        this.entering = entering;
        subject = expandedView;
        other = activeChild;
    }

    /**
     * The controller goes into other and the callback holder into subject, which the kind 1
     * branches cast back.
     */
    public ViewVisibilityListener(FabAnimationController view, boolean listenerEnterAnimation, VisibilityListenerHolder scale) {
        kind = 1;
        other = view;
        entering = listenerEnterAnimation;
        subject = scale;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                // Nothing happens at the end of an entering run, so the child stays hidden at
                // alpha 0 until a leaving run ends.
                if (!entering) {
                    ((View) subject).setVisibility(View.INVISIBLE);
                    View activeChild = (View) other;
                    activeChild.setAlpha(1f);
                    activeChild.setVisibility(View.VISIBLE);
                }
                break;
            default:
                FabAnimationController view = (FabAnimationController) other;
                // Resets animState and the stored animator before notifying, so the shown callback
                // sees no animation recorded.
                view.animState = 0;
                view.currentAnimator = null;
                VisibilityListenerHolder scale = (VisibilityListenerHolder) subject;
                if (scale != null) {
                    ((callback.ShownCallback) scale.listener).onShown();
                }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (kind) {
            case 0:
                if (entering) {
                    ((View) subject).setVisibility(View.VISIBLE);
                    View activeChild = (View) other;
                    activeChild.setAlpha(0f);
                    activeChild.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                FabAnimationController view = (FabAnimationController) other;
                boolean animationOnVisChanged = entering;
                // Passes 0 and the entering flag to the FAB view before the running state is
                // recorded.
                view.fabView.IL1Iii(0, animationOnVisChanged);
                // 2 marks the show animation as running
                view.animState = 2;
                view.currentAnimator = animation;
        }
    }
}
