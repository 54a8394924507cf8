/*
 * Holds fixed references to the views of a form with a toolbar, a progress indicator, three text
 * inputs and a submit button under a LinearLayout root. The constructor receives every view and
 * stores it in a public final field, so callers read views directly and the references never
 * change.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

public final class CredentialFormBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final LinearProgressIndicator progressIndicator;
    public final TextInputEditText emailField;
    public final TextInputEditText passwordField;
    public final MaterialButton submitButton;
    public final MaterialToolbar toolbar;
    public final TextInputEditText confirmField;

    /**
     * Three parameters share the type TextInputEditText, so mixing up email, password and confirm
     * still compiles; confirmField comes last, after toolbar.
     */
    public CredentialFormBinding(
            LinearLayout rootLayout,
            LinearProgressIndicator progressIndicator,
            TextInputEditText emailField,
            TextInputEditText passwordField,
            MaterialButton submitButton,
            MaterialToolbar toolbar,
            TextInputEditText confirmField) {
        this.rootLayout = rootLayout;
        this.progressIndicator = progressIndicator;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.confirmField = confirmField;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
