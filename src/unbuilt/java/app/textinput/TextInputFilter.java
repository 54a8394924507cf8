/*
 * Input filter that passes each insertion through TextProcessor once the processor is loaded.
 * Before that, in states 0 and 3, it registers a FilterRefresher so the view's text is reprocessed
 * after initialization. Meanwhile the input passes through unchanged.
 */
package app.textinput;

import net.zalrorix.TextProcessor;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class TextInputFilter implements InputFilter {
    public final TextView view;
    public FilterRefresher helper;

    public TextInputFilter(TextView view) {
        this.view = view;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
        TextView view = this.view;
        if (view.isInEditMode()) {
            return source;
        }
        int loadState = TextProcessor.get().getLoadState();
        if (loadState != 0) {
            if (loadState != 1) {
                if (loadState != 3) {
                    return source;
                }
            } else if ((destEnd == 0 && destStart == 0 && dest.length() == 0 && source == view.getText()) || source == null) {
                return source;
            } else {
                // Only the inserted slice is kept: with source "hello", start 1 and end 3, "el" is
                // processed, and the returned value replaces that slice.
                if (start != 0 || end != source.length()) {
                    source = source.subSequence(start, end);
                }
                return TextProcessor.get().process(0, source.length(), 0, source);
            }
        }
        TextProcessor instance = TextProcessor.get();
        // The refresher is created once and holds this filter weakly, so it can check the filter
        // is still installed.
        if (helper == null) {
            helper = new FilterRefresher(view, this);
        }
        instance.registerInitCallback(helper);
        return source;
    }
}
