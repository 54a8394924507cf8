// Stand-in for AndroidX sqlite's SupportSQLiteDatabase (an AAR not served here), under the name the
// app's schema methods take: the open database that statements and queries run on.
package sqlite;

import android.database.Cursor;

import app.db.sqlite.SQLiteStatementWrapper;

public interface SqlDatabase {
    void execSQL(String sql);

    /** Runs a query with its values bound as parameters. */
    Cursor query(String sql, String... args);

    SQLiteStatementWrapper compileStatement(String sql);
}
