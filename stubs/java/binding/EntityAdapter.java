// Stand-in for Room's SharedSQLiteStatement with its insertion and deletion-or-update adapters
// (room-runtime, an AAR not served here): an adapter's statement, compiled on the app's database and
// bound from one entity.
package binding;

import app.db.sqlite.SQLiteStatementWrapper;

import com.mivatia.mangax.database.MangaXDatabase;

public abstract class EntityAdapter {
    private final MangaXDatabase database;

    public EntityAdapter(MangaXDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public abstract void bind(SQLiteStatementWrapper statement, Object entity);

    /** Runs this adapter's INSERT for the entity and returns the new row id. */
    public final long insert(Object entity) {
        SQLiteStatementWrapper statement = database.compileStatement(createQuery());
        try {
            bind(statement, entity);
            return statement.statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    /** Runs this adapter's UPDATE or DELETE for the entity and returns the number of rows changed. */
    public final int handle(Object entity) {
        SQLiteStatementWrapper statement = database.compileStatement(createQuery());
        try {
            bind(statement, entity);
            return statement.updateOrDelete();
        } finally {
            statement.close();
        }
    }
}
