// Stand-in for Room's TableInfo (room-runtime is an AAR not served here): a table's expected schema and
// the one read from a database, compared by columns, foreign keys and indices.
package tableinfo

import android.database.sqlite.SQLiteDatabase

/** A column: its place in the primary key (0 when none), its name, type and NOT NULL. */
class ColumnInfo(
    val primaryKeyPosition: Int,
    val createdFrom: Int,
    val name: String,
    val type: String,
    val defaultValue: String?,
    val notNull: Boolean,
) {
    override fun equals(other: Any?) = other is ColumnInfo && name == other.name &&
        primaryKeyPosition == other.primaryKeyPosition && notNull == other.notNull &&
        type.equals(other.type, ignoreCase = true)

    override fun hashCode() = name.hashCode()

    override fun toString() = "Column{name='$name', type='$type', notNull=$notNull, primaryKeyPosition=$primaryKeyPosition}"
}

data class IndexInfo(val name: String, val unique: Boolean, val columns: List<String>, val orders: List<String>)

data class TableSchema(val name: String, val columns: Map<String, ColumnInfo>, val foreignKeys: Set<Any>, val indices: Set<Any>) {
    companion object {
        @JvmStatic
        fun read(database: SQLiteDatabase, table: String): TableSchema {
            val columns = HashMap<String, ColumnInfo>()
            database.rawQuery("SELECT name, type, \"notnull\", pk FROM pragma_table_info(?)", arrayOf(table)).use {
                while (it.moveToNext()) {
                    columns[it.getString(0)] = ColumnInfo(it.getInt(3), 2, it.getString(0), it.getString(1), null, it.getInt(2) != 0)
                }
            }
            val foreignKeys = HashSet<Any>()
            database.rawQuery("SELECT \"table\", \"from\", \"to\" FROM pragma_foreign_key_list(?)", arrayOf(table)).use {
                while (it.moveToNext()) foreignKeys.add(listOf(it.getString(0), it.getString(1), it.getString(2)))
            }
            val indices = HashSet<Any>()
            val names = ArrayList<Pair<String, Boolean>>()
            database.rawQuery("SELECT name, \"unique\" FROM pragma_index_list(?) WHERE origin = 'c'", arrayOf(table)).use {
                while (it.moveToNext()) names.add(it.getString(0) to (it.getInt(1) != 0))
            }
            for ((index, unique) in names) {
                val indexColumns = ArrayList<String>()
                val orders = ArrayList<String>()
                database.rawQuery("SELECT name, \"desc\" FROM pragma_index_xinfo(?) WHERE key = 1 ORDER BY seqno", arrayOf(index)).use {
                    while (it.moveToNext()) {
                        indexColumns.add(it.getString(0))
                        orders.add(if (it.getInt(1) != 0) "DESC" else "ASC")
                    }
                }
                indices.add(IndexInfo(index, unique, indexColumns, orders))
            }
            return TableSchema(table, columns, foreignKeys, indices)
        }
    }
}
