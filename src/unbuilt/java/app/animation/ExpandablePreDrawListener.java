/*
 * Applies an ExpandableBehavior's transition to an expandable child once, just before the next
 * frame is drawn. It passes the child, the dependency view and a value read from the child as a
 * FloatingActionButton.
 */
package app.animation;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandablePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View view;
    public final int expandedState;
    public final expandable.ExpandableWidget target;

    public ExpandablePreDrawListener(ExpandableBehavior behavior, View dependency, int state, expandable.ExpandableWidget child) {
        this.behavior = behavior;
        view = dependency;
        expandedState = state;
        target = child;
    }

    @Override
    public final boolean onPreDraw() {
        View dependency = view;
        // Removed first, so it acts on a single pre-draw only, even when the state check fails.
        dependency.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior behavior = this.behavior;
        // Only apply the state if it has not changed since the listener was posted
        if (behavior.iIlLiL == expandedState) {
            expandable.ExpandableWidget child = target;
            behavior.I11L((View) child, dependency, ((FloatingActionButton) child).l1IIi1丨.ILil, false);
        }
        // Returning false cancels the current drawing pass.
        return false;
    }
}
