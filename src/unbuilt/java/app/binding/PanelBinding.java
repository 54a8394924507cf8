/*
 * Serves two layout shapes through one class that implements IL1Iii_2. The constructor that is
 * called sets kind to 0 for a FrameLayout with a progress indicator, button and label, or to 1 for
 * a ConstraintLayout whose radio buttons fill the same slots. The fields use broad types so both
 * shapes fit, and getRoot uses kind to cast the container back to its concrete type.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;

import u4e28li.IL1Iii_2;

public final class PanelBinding implements IL1Iii_2 {
    /**
     * Set once by the constructor: 0 for the FrameLayout shape, 1 for the ConstraintLayout shape.
     */
    public final int kind;

    public final View indicator;
    public final Button button;
    public final TextView label;

    public final ViewGroup container;

    public PanelBinding(FrameLayout container, CircularProgressIndicator indicator, MaterialButton button, TextView label) {
        this.kind = 0;
        this.container = container;
        this.indicator = indicator;
        this.button = button;
        this.label = label;
    }

    /**
     * In this shape the three MaterialRadioButtons become indicator, button and label.
     */
    public PanelBinding(ConstraintLayout container, MaterialButton button, MaterialRadioButton indicator, MaterialRadioButton button2, MaterialRadioButton label, RadioGroup radioGroup) {
        this.kind = 1;
        this.container = container;
        this.indicator = indicator;
        this.button = button2;
        this.label = label;
    }

    @Override
    public View getRoot() {
        // Kind 0 returns the container as a FrameLayout; 1 or any other value takes the default
        // and casts to ConstraintLayout, which is checked at runtime.
        switch (this.kind) {
            case 0:
                return (FrameLayout) this.container;
            default:
                return (ConstraintLayout) this.container;
        }
    }
}
