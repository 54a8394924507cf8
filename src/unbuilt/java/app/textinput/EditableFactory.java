/*
 * Creates Editable instances for text views. A ManagedEditable wrapping editableClass is used when
 * that class is set, otherwise the platform default.
 */
package app.textinput;

import net.zalrorix.ManagedEditable;

import android.text.Editable;

public final class EditableFactory extends Editable.Factory {

    public static Class editableClass;
    public static volatile EditableFactory instance;

    public static final Object lock = new Object();

    @Override // android.text.Editable.Factory
    public final Editable newEditable(CharSequence source) {
        // editableClass is read on each call, so setting it affects only editables created
        // afterwards.
        return editableClass != null ? new ManagedEditable(editableClass, source) : super.newEditable(source);
    }
}
