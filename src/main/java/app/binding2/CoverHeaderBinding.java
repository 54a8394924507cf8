/*
 * Keeps final references to the views of a header whose root is a FrameLayout: a cover image, a
 * toolbar, an avatar, title and subtitle texts, and a ConstraintLayout content area, set once by
 * the constructor and exposed through getRoot.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class CoverHeaderBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView titleView;

    public final ConstraintLayout contentLayout;

    public final ImageFilterView avatarView;

    public final ImageView coverImage;

    public final MaterialToolbar toolbar;

    public final TextView subtitleView;

    /**
     * Assigns each argument to its field unchanged and checks none for null, so a null view only
     * shows up when that field is first used.
     */
    public CoverHeaderBinding(FrameLayout rootView, TextView titleView, ConstraintLayout contentLayout,
            ImageFilterView avatarView, ImageView coverImage, MaterialToolbar toolbar,
            TextView subtitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.avatarView = avatarView;
        this.coverImage = coverImage;
        this.toolbar = toolbar;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
