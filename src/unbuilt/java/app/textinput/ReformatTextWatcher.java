/*
 * Watches an EditText and runs TextProcessor over newly inserted text. If the processor is loaded
 * (state 1) it processes the inserted range in place. In states 0 and 3 it registers an
 * EditTextRefresher, which later calls reprocessText to process the whole editable.
 */
package app.textinput;

import net.zalrorix.TextProcessor;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class ReformatTextWatcher implements TextWatcher {
    public final EditText editText;
    public EditTextRefresher refresher;
    /**
     * Set true at construction; when false, onTextChanged ignores every change.
     */
    public boolean enabled;

    public ReformatTextWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    public static void reprocessText(EditText view, int level) {
        // Any level other than 1, a null view or a detached view leaves the text untouched.
        if (level != 1 || view == null || !view.isAttachedToWindow()) {
            return;
        }
        Editable text = view.getEditableText();
        int selectionStart = Selection.getSelectionStart(text);
        int selectionEnd = Selection.getSelectionEnd(text);
        TextProcessor instance = TextProcessor.get();
        // The result is ignored; the Editable is expected to be changed in place. Its selection
        // was saved first and is restored after.
        instance.process(0, text == null ? 0 : text.length(), 0, text);
        if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection(text, selectionStart, selectionEnd);
        } else if (selectionStart >= 0) {
            Selection.setSelection(text, selectionStart);
        } else if (selectionEnd >= 0) {
            Selection.setSelection(text, selectionEnd);
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        EditText editText = this.editText;
        // before > count means more characters were removed than inserted, and such edits are
        // skipped. Typing "ab" at index 5 gives start 5, before 0, count 2 and goes on.
        if (editText.isInEditMode() || !this.enabled || !TextProcessor.isConfigured() || before > count) {
            return;
        }
        if (charSequence instanceof Spannable) {
            int loadState = TextProcessor.get().getLoadState();
            if (loadState != 0) {
                if (loadState != 1) {
                    if (loadState != 3) {
                        return;
                    }
                } else {
                    // Only the inserted range is processed; in that example it runs from 5 to 7.
                    TextProcessor.get().process(start, start + count, 0, (Spannable) charSequence);
                    return;
                }
            }
            TextProcessor instance = TextProcessor.get();
            // One refresher is created lazily and reused for every later registration.
            if (refresher == null) {
                refresher = new EditTextRefresher(editText);
            }
            instance.registerInitCallback(refresher);
        }
    }
}
