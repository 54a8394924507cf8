/*
 * Holds the views of a loading layout for direct field access: a ConstraintLayout root, two image
 * views, a circular progress indicator and three text views.
 */
package app.ui.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

final public class LoadingViewBinding implements ViewBinding {
    final public ConstraintLayout root;

    final public ImageView imageView;
    final public ImageView secondImageView;
    final public CircularProgressIndicator progressIndicator;
    final public TextView titleText;
    final public TextView messageText;
    final public TextView footerText;

    public LoadingViewBinding(
            ConstraintLayout root,
            ImageView imageView,
            ImageView secondImageView,
            CircularProgressIndicator progressIndicator,
            TextView titleText,
            TextView messageText,
            TextView footerText
    ) {
        // Each argument goes unchanged into the field of the same name, with no null checks, so a
        // missing view surfaces only where its field is used.
        this.root = root;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.messageText = messageText;
        this.footerText = footerText;
    }

    @Override
    final public View getRoot() {
        return root;
    }
}
