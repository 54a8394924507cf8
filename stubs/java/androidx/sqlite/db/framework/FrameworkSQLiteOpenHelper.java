// Stand-in for AndroidX sqlite-framework's FrameworkSQLiteOpenHelper (an AAR not served here):
// Android's own SQLiteOpenHelper that hands its create and open callbacks, named by CallbackName, to
// the app's database over the SqlDatabase wrapper it keeps in a StatementHolder.
package androidx.sqlite.db.framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.db.sqlite.CallbackNameSwitchMap;
import app.db.sqlite.SQLiteDelegate;
import app.db.sqlite.StatementHolder;

import sqlite.SqlDatabase;

public final class FrameworkSQLiteOpenHelper {
    private FrameworkSQLiteOpenHelper() {
    }

    /** What the app's database does when its file is created and each time it is opened. */
    public interface Callback {
        void onCreate(SqlDatabase database);

        void onOpen(SqlDatabase database);
    }

    public static final class OpenHelper extends SQLiteOpenHelper {
        public enum CallbackName { ON_CONFIGURE, ON_CREATE, ON_UPGRADE, ON_DOWNGRADE, ON_OPEN }

        private final StatementHolder holder = new StatementHolder();
        private final Callback callback;

        public OpenHelper(Context context, String name, int version, Callback callback) {
            super(context, name, null, version);
            this.callback = callback;
        }

        /** The writable database, created and opened on first use. */
        public SqlDatabase getWritable() {
            return wrap(getWritableDatabase());
        }

        private SqlDatabase wrap(SQLiteDatabase database) {
            if (holder.delegate == null || holder.delegate.database != database) {
                holder.delegate = new SQLiteDelegate(database);
            }
            return holder.delegate;
        }

        private void dispatch(CallbackName name, SQLiteDatabase database) {
            switch (CallbackNameSwitchMap.$SwitchMap$androidx$sqlite$db$framework$FrameworkSQLiteOpenHelper$OpenHelper$CallbackName[name.ordinal()]) {
                case 2:
                    callback.onCreate(wrap(database));
                    return;
                default:
                    callback.onOpen(wrap(database));
            }
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            dispatch(CallbackName.ON_CREATE, database);
        }

        @Override
        public void onOpen(SQLiteDatabase database) {
            dispatch(CallbackName.ON_OPEN, database);
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            throw new IllegalStateException(
                    "A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
        }
    }
}
