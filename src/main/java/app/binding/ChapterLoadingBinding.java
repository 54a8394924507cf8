/*
 * Groups the views of a chapter loading layout under a constraint layout root: progress indicators
 * at top and bottom, previous and next buttons, a page label and a title. The constructor only
 * stores what it is given, including an integer layout kind, and nothing here inflates or checks
 * the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ChapterLoadingBinding implements androidx.viewbinding.ViewBinding {
    public final int layoutKind;
    public final ConstraintLayout rootLayout;
    public final CircularProgressIndicator bottomProgress;
    public final MaterialButton nextButton;
    public final TextView pageText;
    public final MaterialButton prevButton;
    public final CircularProgressIndicator topProgress;
    public final TextView titleText;

    public ChapterLoadingBinding(ConstraintLayout rootView,
                           CircularProgressIndicator bottomProgress, CircularProgressIndicator topProgress,
                           MaterialButton nextButton, MaterialButton prevButton,
                           TextView pageText, TextView titleText, int layoutKind) {
        this.layoutKind = layoutKind;
        this.rootLayout = rootView;
        this.bottomProgress = bottomProgress;
        this.nextButton = nextButton;
        this.pageText = pageText;
        this.prevButton = prevButton;
        this.topProgress = topProgress;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        // Every value of layoutKind falls to the default branch, so the root is the constraint
        // layout whatever kind was passed.
        switch (layoutKind) {
            default: return rootLayout;
        }
    }
}
