// Stand-in for AndroidX sqlite's SupportSQLiteStatement (an AAR not served here), under the name
// the app's statement wrapper implements.
package sqlite;

import app.db.support.StatementBinder;

public interface UpdatableStatement extends StatementBinder {
    /** Runs an UPDATE or DELETE and returns the number of rows it changed. */
    int updateOrDelete();
}
