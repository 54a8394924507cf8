// Stand-in for AndroidX sqlite-framework's FrameworkSQLiteDatabase (an AAR not served here), under
// the name StatementHolder keeps: Android's own SQLiteDatabase seen as a SqlDatabase.
package app.db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import sqlite.SqlDatabase;

public final class SQLiteDelegate implements SqlDatabase {
    public final SQLiteDatabase database;

    public SQLiteDelegate(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    @Override
    public Cursor query(String sql, String... args) {
        return database.rawQuery(sql, args);
    }

    @Override
    public SQLiteStatementWrapper compileStatement(String sql) {
        return new SQLiteStatementWrapper(database.compileStatement(sql));
    }
}
