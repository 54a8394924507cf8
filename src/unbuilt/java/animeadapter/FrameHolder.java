/*
 * Holds a frame-layout row. It applies window insets to the root with flags chosen by b, and sends
 * next-button clicks to a CancelFlagAnimatorListener of kind 5, built with this holder first and
 * the adapter second.
 */
package animeadapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.u4e28iliu4e28_2;

import app.binding2.ClassicIntentBinding;

import com.mivatia.base.tools.extensions.ExceptionLogger;
import com.mivatia.module_anime.ui.adapter.ReaderAdapter;

import listeners.CancelFlagAnimatorListener;

public final class FrameHolder extends u4e28iliu4e28_2 {
    public final ClassicIntentBinding binding;

    public FrameHolder(final ReaderAdapter adapter, final ClassicIntentBinding binding, final boolean b) {
        super((FrameLayout) binding.rootLayout);
        this.binding = binding;
        final FrameLayout frameLayout = (FrameLayout) binding.rootLayout;
        // The two flags swap with b: true passes (false, true) to applyInsets, and false passes
        // (true, false).
        if (b) {
            ExceptionLogger.applyInsets(frameLayout, false, true);
        }
        else {
            ExceptionLogger.applyInsets(frameLayout, true, false);
        }
        ExceptionLogger.doOnClick(binding.nextButton, new CancelFlagAnimatorListener(this, 5, adapter));
    }
}
