/*
 * Runs as an initialization callback of TextProcessor in one of two modes. Mode 0 holds weak
 * references to a TextView and its TextInputFilter, and reprocesses the view's text once the
 * processor is ready. Mode 1 holds a Compose state and a DispatchWrapper strongly. On success it
 * sets the state to true and stores a successful LoadResult; on failure it stores
 * LoadResults.FAILED.
 */
package app.textinput;

import net.zalrorix.MaskedValue;
import net.zalrorix.TextProcessor;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import app.core2.DispatchWrapper;
import app.loading.LoadResult;
import app.loading.LoadResults;

import java.lang.ref.WeakReference;

public final class FilterRefresher extends MaskedValue {
    // 0: re-applies processing to a filtered TextView; 1: publishes the load result to a state holder
    public final int mode;
    /**
     * The filter in mode 0, the DispatchWrapper in mode 1.
     */
    public final Object filterOrWrapper;
    /**
     * A weak TextView reference in mode 0, the state holder in mode 1.
     */
    public final Object viewOrState;

    public FilterRefresher(TextView view, TextInputFilter filter) {
        this.mode = 0;
        this.viewOrState = new WeakReference<>(view);
        this.filterOrWrapper = new WeakReference<>(filter);
    }

    public FilterRefresher(ParcelableSnapshotMutableState state, DispatchWrapper wrapper) {
        this.mode = 1;
        this.viewOrState = state;
        this.filterOrWrapper = wrapper;
    }

    @Override // net.zalrorix.MaskedValue
    public final void onInitialized() {
        if (mode != 0) {
            ((ParcelableSnapshotMutableState) viewOrState).setValue(Boolean.TRUE);
            ((DispatchWrapper) filterOrWrapper).loadResult = new LoadResult(true);
            return;
        }
        TextView view = (TextView) ((WeakReference) viewOrState).get();
        InputFilter filter = (InputFilter) ((WeakReference) filterOrWrapper).get();
        if (filter == null || view == null) {
            return;
        }
        InputFilter[] currentFilters = view.getFilters();
        if (currentFilters == null) {
            return;
        }
        // Matching is by identity, so nothing happens unless this exact filter is still installed
        // on the view.
        for (int i = 0; i < currentFilters.length; i++) {
            if (currentFilters[i] == filter) {
                // A detached view is skipped, but the method still returns after the first match.
                if (view.isAttachedToWindow()) {
                    CharSequence text = view.getText();
                    TextProcessor instance = TextProcessor.get();
                    // The whole text, from 0 to its length, is processed; null text is passed with
                    // length 0.
                    CharSequence processed = instance.process(0, text == null ? 0 : text.length(), 0, text);
                    // Only when the processor returns a new object is the text replaced and the
                    // selection restored.
                    if (text != processed) {
                        // The selection is read from the processed text before setText, because
                        // setText may change the view's selection.
                        int selStart = Selection.getSelectionStart(processed);
                        int selEnd = Selection.getSelectionEnd(processed);
                        view.setText(processed);
                        if (processed instanceof Spannable) {
                            Spannable spannable = (Spannable) processed;
                            // With both ends valid the range is restored. With one end valid the
                            // cursor goes there. With both negative nothing is set.
                            if (selStart < 0 || selEnd < 0) {
                                if (selStart >= 0) {
                                    Selection.setSelection(spannable, selStart);
                                } else if (selEnd >= 0) {
                                    Selection.setSelection(spannable, selEnd);
                                }
                            } else {
                                Selection.setSelection(spannable, selStart, selEnd);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    @Override // net.zalrorix.MaskedValue
    public void onFailed() {
        if (mode == 1) {
            ((DispatchWrapper) filterOrWrapper).loadResult = LoadResults.FAILED;
        }
    }
}
