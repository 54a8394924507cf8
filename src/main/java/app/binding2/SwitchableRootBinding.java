/*
 * Lets one binding class stand for several layouts whose roots differ in type. The variant fixed
 * at construction decides how getRoot casts the shared container: 0 to ConstraintLayout, 1 to
 * MaterialCardView, 2 to FrameLayout, any other value to SmartRefreshLayout. The second
 * constructor fixes variant 0 and fills radioOne and label from two radio buttons.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class SwitchableRootBinding implements ViewBinding {
    public final int variant;

    public final ViewGroup container;

    public final View radioOne;

    public final TextView label;

    public SwitchableRootBinding(ViewGroup container, View radioOne, TextView label, int variant) {
        this.variant = variant;
        this.container = container;
        this.radioOne = radioOne;
        this.label = label;
    }

    /**
     * The cast must match the container's real class for the stored variant; for example, variant
     * 1 with a FrameLayout container throws ClassCastException on every call.
     */
    @Override
    public View getRoot() {
        // The root's concrete type depends on the layout this binding was created for
        switch (variant) {
            case 0:
                return (ConstraintLayout) container;
            case 1:
                return (MaterialCardView) container;
            case 2:
                return (FrameLayout) container;
            default:
                return (SmartRefreshLayout) container;
        }
    }

    /**
     * Builds the variant 0 form, so getRoot's ConstraintLayout cast matches the container; a
     * MaterialRadioButton is a TextView, so it fits the label field.
     */
    public SwitchableRootBinding(ConstraintLayout rootView, MaterialButton button,
                                 MaterialRadioButton firstRadio, MaterialRadioButton secondRadio,
                                 RadioGroup group) {
        this.variant = 0;
        this.container = rootView;
        this.radioOne = firstRadio;
        this.label = secondRadio;
    }
}
