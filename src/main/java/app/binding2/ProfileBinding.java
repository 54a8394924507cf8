/*
 * Collects the views of a profile-style screen under a ConstraintLayout root: name, bio and count
 * texts, an avatar, follow, message and block buttons, a loading indicator and a scrolling content
 * area. The constructor stores each one in a final field and getRoot returns the root, so callers
 * read the views directly instead of searching the tree.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class ProfileBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView nameView;

    public final MaterialButton followButton;

    public final TextView bioView;

    public final ImageFilterView avatarView;

    public final CircularProgressIndicator loadingIndicator;

    public final MaterialButton messageButton;

    public final MaterialButton blockButton;

    public final NestedScrollView contentScroll;

    public final TextView countView;

    /**
     * Ten views arrive by position, and three arguments share the MaterialButton type, so swapping
     * follow, message or block at a call site still compiles but binds the wrong button.
     */
    public ProfileBinding(ConstraintLayout rootView, TextView nameView,
            MaterialButton followButton, TextView bioView, ImageFilterView avatarView,
            CircularProgressIndicator loadingIndicator, MaterialButton messageButton,
            MaterialButton blockButton, NestedScrollView contentScroll, TextView countView) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.followButton = followButton;
        this.bioView = bioView;
        this.avatarView = avatarView;
        this.loadingIndicator = loadingIndicator;
        this.messageButton = messageButton;
        this.blockButton = blockButton;
        this.contentScroll = contentScroll;
        this.countView = countView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
