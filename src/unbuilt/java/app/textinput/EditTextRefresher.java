/*
 * Runs when the text processor finishes initializing or fails. It either reprocesses an EditText
 * or calls I1I on a SwitchCompat.
 */
package app.textinput;

import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import net.zalrorix.MaskedValue;

import java.lang.ref.WeakReference;

public final class EditTextRefresher extends MaskedValue {
    // 0: reprocesses an EditText; 1: refreshes a SwitchCompat
    public final int mode;
    /**
     * Held weakly so a pending callback does not keep the view reachable; get() may return null
     * later.
     */
    public final WeakReference viewRef;

    public EditTextRefresher(EditText view) {
        this.mode = 0;
        this.viewRef = new WeakReference<>(view);
    }

    public EditTextRefresher(SwitchCompat compat) {
        this.mode = 1;
        this.viewRef = new WeakReference<>(compat);
    }

    @Override // net.zalrorix.MaskedValue
    public final void onInitialized() {
        if (mode == 0) {
            // Level 1 is the only level reprocessText acts on, and that method returns early for a
            // null or detached view.
            ReformatTextWatcher.reprocessText((EditText) viewRef.get(), 1);
            return;
        }
        SwitchCompat compat = (SwitchCompat) viewRef.get();
        if (compat != null) {
            compat.I1I();
        }
    }

    @Override // net.zalrorix.MaskedValue
    public void onFailed() {
        // In mode 0 a failed initialization does nothing; only the switch gets I1I called.
        if (mode == 1) {
            SwitchCompat compat = (SwitchCompat) viewRef.get();
            if (compat != null) {
                compat.I1I();
            }
        }
    }
}
