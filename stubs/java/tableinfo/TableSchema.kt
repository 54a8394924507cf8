// Stand-in for Room's TableInfo (room-runtime, an AAR not served here), under the name the app's
// schema check uses: a table's columns, foreign keys and indices, as expected or as read from SQLite.
package tableinfo

import sqlite.SqlDatabase

data class TableSchema(
    val name: String,
    val columns: Map<String, ColumnInfo>,
    val foreignKeys: Set<Any>,
    val indices: Set<Any>
) {
    companion object {
        /** Reads the table as SQLite has it; a missing table has no columns. */
        @JvmStatic
        fun read(database: SqlDatabase, tableName: String): TableSchema {
            val columns = HashMap<String, ColumnInfo>()
            database.query("PRAGMA table_info(`$tableName`)").use {
                while (it.moveToNext()) {
                    val name = it.getString(it.getColumnIndexOrThrow("name"))
                    columns[name] = ColumnInfo(
                        it.getInt(it.getColumnIndexOrThrow("pk")), 2, name,
                        it.getString(it.getColumnIndexOrThrow("type")),
                        it.getString(it.getColumnIndexOrThrow("dflt_value")),
                        it.getInt(it.getColumnIndexOrThrow("notnull")) != 0
                    )
                }
            }
            // One entry for each column pair of each foreign key, with its actions.
            val foreignKeys = HashSet<Any>()
            database.query("PRAGMA foreign_key_list(`$tableName`)").use {
                while (it.moveToNext()) {
                    foreignKeys.add((0 until it.columnCount).joinToString(" ") { i -> it.getString(i) ?: "" })
                }
            }
            // Only indices made by CREATE INDEX (origin "c"); those SQLite makes for keys are not
            // declared by an entity.
            val indices = HashSet<Any>()
            database.query("PRAGMA index_list(`$tableName`)").use {
                while (it.moveToNext()) {
                    if (it.getString(it.getColumnIndexOrThrow("origin")) != "c") continue
                    val indexName = it.getString(it.getColumnIndexOrThrow("name"))
                    val columnNames = ArrayList<String>()
                    val orders = ArrayList<String>()
                    database.query("PRAGMA index_xinfo(`$indexName`)").use { index ->
                        while (index.moveToNext()) {
                            if (index.getInt(index.getColumnIndexOrThrow("key")) == 0) continue
                            columnNames.add(index.getString(index.getColumnIndexOrThrow("name")))
                            orders.add(if (index.getInt(index.getColumnIndexOrThrow("desc")) != 0) "DESC" else "ASC")
                        }
                    }
                    indices.add(IndexInfo(indexName, it.getInt(it.getColumnIndexOrThrow("unique")) != 0, columnNames, orders))
                }
            }
            return TableSchema(tableName, columns, foreignKeys, indices)
        }
    }
}
