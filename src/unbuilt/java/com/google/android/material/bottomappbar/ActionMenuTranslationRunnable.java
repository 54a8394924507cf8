/*
 * A runnable that shifts an action menu view horizontally by an offset that the bottom app bar
 * computes from the menu, an alignment mode and an animate flag. The constructor stores all four
 * inputs in final fields, and the offset is only computed when run executes.
 */
package com.google.android.material.bottomappbar;

import androidx.appcompat.widget.ActionMenuView;

public final class ActionMenuTranslationRunnable implements Runnable {
    public final int alignmentMode;
    public final BottomAppBar appBar;
    public final boolean animate;
    public final ActionMenuView menuView;

    public ActionMenuTranslationRunnable(BottomAppBar appBar, ActionMenuView menuView, int alignmentMode, boolean animate) {
        this.appBar = appBar;
        this.menuView = menuView;
        this.alignmentMode = alignmentMode;
        this.animate = animate;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The computed value replaces the menu's current translationX rather than being added to
        // it.
        this.menuView.setTranslationX(this.appBar.丨丨(this.menuView, this.alignmentMode, this.animate));
    }
}
