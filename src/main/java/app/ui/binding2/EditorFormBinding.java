/*
 * Holds fixed references to the views of a two-input editing form: toolbar, progress indicator,
 * two text inputs and an action button, rooted in a LinearLayout. All views are passed to the
 * constructor and kept in public final fields for direct access.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

public final class EditorFormBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final LinearProgressIndicator progressIndicator;
    public final MaterialButton actionButton;
    public final TextInputEditText inputField;
    public final MaterialToolbar toolbar;
    public final TextInputEditText secondInputField;

    /**
     * inputField and secondInputField have the same type, so swapping them compiles; the second
     * one comes last, after toolbar.
     */
    public EditorFormBinding(
            LinearLayout rootLayout,
            LinearProgressIndicator progressIndicator,
            MaterialButton actionButton,
            TextInputEditText inputField,
            MaterialToolbar toolbar,
            TextInputEditText secondInputField) {
        this.rootLayout = rootLayout;
        this.progressIndicator = progressIndicator;
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.toolbar = toolbar;
        this.secondInputField = secondInputField;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
