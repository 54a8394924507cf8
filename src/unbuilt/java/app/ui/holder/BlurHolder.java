/*
 * Binding for a single BlurLayout via BindingRoot; getRoot returns that same layout, so it is the
 * whole binding.
 */
package app.ui.holder;

import android.view.View;

import binding.BindingRoot;

import com.mivatia.base.ui.component.BlurLayout;

public final class BlurHolder implements BindingRoot {

    public final BlurLayout blur;

    public BlurHolder(BlurLayout blur) {
        this.blur = blur;
    }

    @Override
    public final View getRoot() {
        return this.blur;
    }
}
