// Stand-in for Room's TableInfo.Index (room-runtime, an AAR not served here), under the name the
// app's schema check uses: an index's name, uniqueness, columns and their orders.
package tableinfo

data class IndexInfo(val name: String, val unique: Boolean, val columns: List<String>, val orders: List<String>)
