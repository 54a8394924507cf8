/*
 * Animator listener that uses one boolean to decide what a started or finished animation does to
 * its target, with the kind choosing both the target type and what the boolean means. For kinds 1
 * and 2 the flag records a cancel reported by onAnimationCancel. For kinds 0 and 3 it is a fixed
 * choice passed to the constructor. Kind 0 hides a View, kind 1 shows a tab container, kind 2
 * settles its target by the animator's final value, and kind 3 or higher sends a 0 or 1 value to
 * Lil_2 at start and end.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.recyclerview.widget.lIu4e28II_2;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.search.Lil_2;

public final class CancelFlagAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    /**
     * Starts as the constructor argument, and only kinds 1 and 2 change it afterwards.
     */
    public boolean cancelled;
    
    public CancelFlagAnimatorListener(View view, boolean startFromCancel) {
        kind = 0;
        cancelled = startFromCancel;
        target = view;
    }

    /**
     * This constructor always clears the flag, so a kind 0 or 3 built here behaves as if false
     * were passed.
     */
    public CancelFlagAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        cancelled = false;
    }

    public CancelFlagAnimatorListener(Lil_2 object, boolean forward) {
        kind = 3;
        target = object;
        cancelled = forward;
    }
    
    @Override
    public void onAnimationCancel(Animator animation) {
        switch (kind) {
            case 1: {
                cancelled = true;
                break;
            }
            case 2: {
                cancelled = true;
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
                // With the flag false the view ends invisible; with it true the view is left as
                // onAnimationStart made it.
                if (!cancelled) {
                    ((View) target).setVisibility(View.INVISIBLE);
                }
                break;
            }
            case 1: {
                if (!cancelled) {
                    ScrollingTabContainerView tabContainerView = (ScrollingTabContainerView) target;
                    tabContainerView.getClass();
                    tabContainerView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 2: {
                // A cancelled run only resets the flag, so the next run starts clear; the end
                // state is left untouched.
                if (cancelled) {
                    cancelled = false;
                } else {
                    lIu4e28II_2 object = (lIu4e28II_2) target;
                    // The final animated value picks the end state: exactly 0 gives state 0
                    // through l丨Li1LL(0), and any other value gives state 2 and a redraw.
                    if (((Float) object.丨丨丨1丨.getAnimatedValue()).floatValue() == 0) {
                        object.L丨lLLL = 0;
                        object.l丨Li1LL(0);
                    } else {
                        object.L丨lLLL = 2;
                        object.iIi1.invalidate();
                    }
                }
                break;
            }
            default: {
                // Sends the opposite value from the one used at start: with the flag false, start
                // sends 1 and end sends 0. The rounded-corner layout's fields are then cleared and
                // it is redrawn.
                float f = cancelled ? 1.0f : 0.0f;
                Lil_2 object = (Lil_2) target;
                Lil_2.IL1Iii(object, f);
                ClippableRoundedCornerLayout clippableRoundedCornerLayout = object.I1I;
                clippableRoundedCornerLayout.iIlLiL = null;
                clippableRoundedCornerLayout.I11li1 = 0.0f;
                clippableRoundedCornerLayout.invalidate();
            }
        }
    }
    
    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            case 0: {
                if (cancelled) {
                    ((View) target).setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                ((ScrollingTabContainerView) target).setVisibility(View.VISIBLE);
                // Each run clears the flag, so a cancel from an earlier run cannot suppress this
                // run's end.
                cancelled = false;
                break;
            }
            case 3: {
                float f = cancelled ? 0.0f : 1.0f;
                Lil_2 object = (Lil_2) target;
                Lil_2.IL1Iii(object, f);
                break;
            }
            default:
                super.onAnimationStart(animation);
        }
    }
}
