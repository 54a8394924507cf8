/*
 * Adapts an Android SQLiteProgram to StatementBinder, forwarding each bind and close call straight
 * to the wrapped program.
 */
package app.db.sqlite

import android.database.sqlite.SQLiteProgram
import app.db.support.StatementBinder

internal open class SqliteProgramBinder(val program: SQLiteProgram) : StatementBinder {

    final override fun bindString(index: Int, value: String) {
        program.bindString(index, value)
    }

    final override fun bindNull(index: Int) {
        program.bindNull(index)
    }

    final override fun bindDouble(index: Int, value: Double) {
        program.bindDouble(index, value)
    }

    final override fun close() {
        program.close()
    }

    final override fun bindLong(index: Int, value: Long) {
        program.bindLong(index, value)
    }

    /**
     * Unlike the other binds, this takes the value before the index, so the arguments are swapped
     * back into SQLiteProgram's index-first order.
     */
    final override fun bindBlob(value: ByteArray, index: Int) {
        program.bindBlob(index, value)
    }
}
