/*
 * Holds the root layout and chip group for one chip layout and hands the root back through
 * getRoot. Each constructor records in variant which layout it was built for. The four-argument
 * form receives a button and a text view but does not store them.
 */
package ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public final class ChipsBinding implements androidx.viewbinding.ViewBinding {
    // Which layout this binding was created for: 0 with a button and text, 1 chips only
    public final int variant;
    public final LinearLayout rootView;
    public final ChipGroup chipGroup;

    public ChipsBinding(LinearLayout linearLayout, ChipGroup group) {
        this.variant = 1;
        this.rootView = linearLayout;
        this.chipGroup = group;
    }

    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        // Both branches return the same root, so the result never depends on variant.
        switch (this.variant) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    public ChipsBinding(LinearLayout linearLayout, MaterialButton button, ChipGroup group, TextView view) {
        this.variant = 0;
        this.rootView = linearLayout;
        this.chipGroup = group;
    }
}
