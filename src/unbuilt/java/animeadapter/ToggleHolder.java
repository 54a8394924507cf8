/*
 * Holds a panel row whose button click goes to a CancelFlagAnimatorListener of kind 6. It is built
 * with the adapter first and this holder second, the reverse of FrameHolder's order.
 */
package animeadapter;

import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.u4e28iliu4e28_2;

import app.binding.PanelBinding;

import com.mivatia.base.tools.extensions.ExceptionLogger;
import com.mivatia.module_anime.ui.adapter.ReaderAdapter;
import com.google.android.material.button.MaterialButton;

import listeners.CancelFlagAnimatorListener;

public final class ToggleHolder extends u4e28iliu4e28_2 {
    /**
     * Both animators are public and mutable, and they start null because the constructor does not
     * assign them.
     */
    public ViewPropertyAnimator enterAnimator;
    public ViewPropertyAnimator exitAnimator;
    public final PanelBinding binding;

    public ToggleHolder(final ReaderAdapter adapter, final PanelBinding binding) {
        super((FrameLayout) binding.container);
        this.binding = binding;
        ExceptionLogger.doOnClick((MaterialButton) binding.button, new CancelFlagAnimatorListener(adapter, 6, this));
    }
}
