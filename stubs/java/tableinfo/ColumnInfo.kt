// Stand-in for Room's TableInfo.Column (room-runtime, an AAR not served here), under the name the
// app's schema check uses: one column as an entity declares it or as SQLite reports it.
package tableinfo

import java.util.Locale

class ColumnInfo(
    val primaryKeyPosition: Int,
    val createdFrom: Int,
    val name: String,
    val type: String,
    val defaultValue: String?,
    val notNull: Boolean
) {
    /** The type affinity SQLite gives the declared type, so that, for example, INT matches INTEGER. */
    val affinity: String = type.uppercase(Locale.US).let {
        when {
            "INT" in it -> "INTEGER"
            "CHAR" in it || "CLOB" in it || "TEXT" in it -> "TEXT"
            "BLOB" in it || it.isEmpty() -> "BLOB"
            "REAL" in it || "FLOA" in it || "DOUB" in it -> "REAL"
            else -> "NUMERIC"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ColumnInfo) return false
        // A default is compared only where the entity (created from 1) declares one.
        val defaultDiffers = (createdFrom == 1 && defaultValue != null && defaultValue != other.defaultValue) ||
            (other.createdFrom == 1 && other.defaultValue != null && other.defaultValue != defaultValue)
        return name == other.name && primaryKeyPosition == other.primaryKeyPosition &&
            notNull == other.notNull && affinity == other.affinity && !defaultDiffers
    }

    override fun hashCode(): Int = (name.hashCode() * 31 + affinity.hashCode()) * 31 + primaryKeyPosition

    override fun toString(): String =
        "Column{name='$name', type='$type', affinity='$affinity', notNull=$notNull, " +
            "primaryKeyPosition=$primaryKeyPosition, defaultValue='$defaultValue'}"
}
