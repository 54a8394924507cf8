package app.db.sqlite;

/**
 * SQLite委托对象的持有者
 *
 */
final public class StatementHolder {
    // 持有的委托对象
    public SQLiteDelegate delegate;
}
