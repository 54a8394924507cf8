/*
 * Binds a layout whose required view is the MaterialButton comic_next, in three forms told apart
 * by variant. inflate builds the layout form: it inflates book_fragment_classic_intent_rv, looks
 * up the button and throws if it is absent, then calls the two-argument constructor, which fixes
 * variant 2. getRoot returns the button for variants 0 and 1 and the FrameLayout otherwise.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mivatia.pastemanga.R;
import com.google.android.material.button.MaterialButton;

import u4e28li.IL1Iii_2;
import app.util.CommonUtilsKt;

public final class ClassicIntentBinding implements IL1Iii_2 {
    public final int variant;

    public final View rootView;

    public final MaterialButton nextButton;

    public ClassicIntentBinding(MaterialButton nextButton, MaterialButton otherButton, int variant) {
        this.variant = variant;
        this.nextButton = nextButton;
        this.rootView = otherButton;
    }

    public ClassicIntentBinding(FrameLayout rootView, MaterialButton nextButton) {
        this.variant = 2;
        this.rootView = rootView;
        this.nextButton = nextButton;
    }

    @Override
    public View getRoot() {
        // The layout-inflated variant roots at the frame; the others at the button
        switch (variant) {
            case 0:
                return nextButton;
            case 1:
                return nextButton;
            default:
                return (FrameLayout) rootView;
        }
    }

    public static ClassicIntentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the caller adds the returned root to parent itself; parent
        // only supplies the layout params.
        View root = inflater.inflate(R.layout.book_fragment_classic_intent_rv, parent, false);

        MaterialButton nextButton = (MaterialButton) CommonUtilsKt.findChildViewById(R.id.comic_next, root);
        // A null lookup raises NullPointerException naming the resource entry, so a binding with a
        // null button is never returned.
        if (nextButton == null) {
            String missingId = root.getResources().getResourceName(R.id.comic_next);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ClassicIntentBinding((FrameLayout) root, nextButton);
    }
}
