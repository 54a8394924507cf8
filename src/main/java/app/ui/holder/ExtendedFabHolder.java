/*
 * View binding pairing a FrameLayout with an ExtendedFloatingActionButton; getRoot returns the
 * frame, so callers treat the frame as the binding's top-level view.
 */
package app.ui.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabHolder implements ViewBinding {

    public final FrameLayout frame;

    public final ExtendedFloatingActionButton fab;

    public ExtendedFabHolder(FrameLayout frame, ExtendedFloatingActionButton fab) {
        this.frame = frame;
        this.fab = fab;
    }

    @Override
    public final View getRoot() {
        return this.frame;
    }
}
