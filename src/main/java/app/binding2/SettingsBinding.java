/*
 * Exposes the views of a settings screen under a ConstraintLayout: a title, a loading indicator,
 * theme and font RadioGroups, light and dark MaterialRadioButtons, a save button and a footer
 * text. The constructor fills the final fields once and getRoot returns the root layout.
 */
package app.binding2;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView titleView;

    public final CircularProgressIndicator loadingIndicator;

    public final RadioGroup themeGroup;

    public final MaterialRadioButton lightRadio;

    public final MaterialRadioButton darkRadio;

    public final MaterialButton saveButton;

    public final RadioGroup fontGroup;

    public final TextView footerView;

    /**
     * Takes twelve views in a fixed order, and several neighbours share a type (two RadioGroups,
     * two MaterialRadioButtons, two NestedScrollViews, two MaterialButtons), so each argument must
     * sit in its declared slot.
     */
    public SettingsBinding(ConstraintLayout rootView, MaterialButton backButton, TextView titleView,
            NestedScrollView contentScroll, CircularProgressIndicator loadingIndicator,
            RadioGroup themeGroup, MaterialRadioButton lightRadio,
            MaterialRadioButton darkRadio, MaterialButton saveButton, RadioGroup fontGroup,
            NestedScrollView footerScroll, TextView footerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.loadingIndicator = loadingIndicator;
        this.themeGroup = themeGroup;
        this.lightRadio = lightRadio;
        this.darkRadio = darkRadio;
        this.saveButton = saveButton;
        this.fontGroup = fontGroup;
        this.footerView = footerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
