/*
 * Wraps an Android SQLiteStatement so it can serve as an UpdatableStatement; the same statement
 * goes both to the parent class and to a public field, and updateOrDelete runs it as an UPDATE or
 * DELETE.
 */
package app.db.sqlite;

import android.database.sqlite.SQLiteStatement;

import sqlite.UpdatableStatement;

/**
 * SQLite执行语句包装类
 *
 */
final public class SQLiteStatementWrapper extends SqliteProgramBinder implements UpdatableStatement {

    /** 底层SQLiteStatement实例 */
    final public SQLiteStatement statement;

    /**
     * 构造函数
     *
     * @param statement SQLiteStatement实例
     */
    public SQLiteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    /**
     * 执行更新或删除操作
     *
     * @return 受影响的行数
     */
    final public int updateOrDelete() {
        return this.statement.executeUpdateDelete();
    }
}
