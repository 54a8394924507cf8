// Stand-in for Room's EntityUpsertionAdapter (room-runtime, an AAR not served here), under the name
// DatabaseAdapters gives it: inserts an entity, and updates its row instead when the insert clashes
// on the row's key.
package androidx.appcompat.app;

import android.database.sqlite.SQLiteConstraintException;

import binding.EntityAdapter;

import java.util.Locale;

public final class llliI_2 {
    public final EntityAdapter insertionAdapter;
    public final EntityAdapter updateAdapter;

    /** The kind and the flag are as DatabaseAdapters passes them; the upsert reads neither. */
    public llliI_2(int kind, EntityAdapter insertionAdapter, EntityAdapter updateAdapter, boolean flag) {
        this.insertionAdapter = insertionAdapter;
        this.updateAdapter = updateAdapter;
    }

    public void upsert(Object entity) {
        try {
            insertionAdapter.insert(entity);
        } catch (SQLiteConstraintException e) {
            // Only a clash on a unique or primary key turns into an update; any other constraint
            // failure is the caller's.
            String message = String.valueOf(e.getMessage());
            if (!message.toLowerCase(Locale.ROOT).contains("unique")
                    && !message.contains("2067") && !message.contains("1555")) {
                throw e;
            }
            updateAdapter.handle(entity);
        }
    }
}
