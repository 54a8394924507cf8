/*
 * Adapts a TextView's filters, transformation and flags to the ReaderHelper hooks. While
 * TextProcessor reports it is not configured, each hook is a no-op or returns its input unchanged.
 * Once it is configured, each call goes to a CircularRevealListener built around the same view.
 */
package app.textinput;

import app.reader.util.ReaderHelper;

import net.zalrorix.TextProcessor;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class CancelFlagAnimatorListener extends ReaderHelper {
    public final CircularRevealListener listener;

    public CancelFlagAnimatorListener(TextView view) {
        this.listener = new CircularRevealListener(view);
    }

    @Override // app.reader.util.ReaderHelper
    public final boolean isReady() {
        // Reads the listener's field directly, so the value set by setEnabledFlag is seen whether
        // or not the processor was configured at the time.
        return this.listener.enabled;
    }

    @Override // app.reader.util.ReaderHelper
    public final InputFilter[] applyInputFilters(InputFilter[] filters) {
        return !TextProcessor.isConfigured() ? filters : this.listener.applyInputFilters(filters);
    }

    @Override // app.reader.util.ReaderHelper
    public final TransformationMethod applyTransformation(TransformationMethod method) {
        if (!TextProcessor.isConfigured()) {
            return method;
        }
        return this.listener.applyTransformation(method);
    }

    @Override // app.reader.util.ReaderHelper
    public final void setAutoPlay(boolean autoPlay) {
        if (!TextProcessor.isConfigured()) {
            return;
        }
        this.listener.setAutoPlay(autoPlay);
    }

    @Override // app.reader.util.ReaderHelper
    public final void setEnabledFlag(boolean enabled) {
        if (!TextProcessor.isConfigured()) {
            // Without a configured processor only the stored flag changes, so isReady still
            // reflects it.
            this.listener.enabled = enabled;
        } else {
            this.listener.setEnabledFlag(enabled);
        }
    }
}
