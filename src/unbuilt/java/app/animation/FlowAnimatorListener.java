/*
 * Animator listener whose kind decides how animation events reach a target and an extra object.
 * Kind 0 holds an overlay drawable on a reveal widget only while the animation runs. Kind 1
 * forwards start, cancel and end to AnimationCallbacks. Kind 2 completes an insets animation, kind
 * 3 closes out a drawer change, and kind 4 keeps a collector's list of running animators current.
 */
package app.animation;

import app.ui.dispatch.AnimationCallbacks;
import app.ui.dispatch.InsetsAnimation;
import app.ui.dispatch.InsetsAnimationDispatcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import flow.FlowCollector;

public final class FlowAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object extra;
    public final Object target;
    
    public FlowAnimatorListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Stores the collector as extra and the registry as target, which the kind 4 branches cast
     * back.
     */
    public FlowAnimatorListener(FlowCollector collector, collection.AnimatorRegistry callbacks) {
        kind = 4;
        extra = collector;
        target = callbacks;
    }
    
    @Override
    public void onAnimationCancel(Animator animation) {
        switch (kind) {
            case 1: {
                ((AnimationCallbacks) target).onCancel();
                break;
            }
            default:
                super.onAnimationCancel(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0: {
                ((reveal.CircularRevealWidget) target).setCircularRevealOverlayDrawable(null);
                break;
            }
            case 1: {
                ((AnimationCallbacks) target).onEnd();
                break;
            }
            case 2: {
                InsetsAnimation object = (InsetsAnimation) target;
                // The fraction is forced to 1 before dispatch, so end handlers read a finished
                // animation. Extra is cast to the View passed to the dispatcher.
                object.impl.setFraction(1f);
                InsetsAnimationDispatcher.dispatchOnEnd((View) extra, object);
                break;
            }
            case 3: {
                // Kind 3 expects the drawer layout as target and the navigation view as extra.
                NavigationView view = (NavigationView) extra;
                DrawerLayout layout = (DrawerLayout) target;
                layout.I1I(view, false);
                layout.setScrimColor(-1728053248);
                break;
            }
            // Kind 4 and any higher kind drop the animator from both the registry and the
            // collector's running list, undoing the add made at start.
            default: {
                ((collection.AnimatorRegistry) target).remove(animation);
                ((FlowCollector) extra).runningAnimators.remove(animation);
            }
        }
    }
    
    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            case 0: {
                ((reveal.CircularRevealWidget) target).setCircularRevealOverlayDrawable((Drawable) extra);
                break;
            }
            case 1: {
                ((AnimationCallbacks) target).onStart();
                break;
            }
            case 4: {
                ((FlowCollector) extra).runningAnimators.add(animation);
                break;
            }
            default:
                super.onAnimationStart(animation);
        }
    }
}
