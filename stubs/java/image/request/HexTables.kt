// Stand-in for coil's extras keys (coil for Android is not served): a key and the value it has when a request sets none.
package image.request

class ExtraKey<T>(val default: T)

object HexTables {
    /** Whether a file's last modified time is part of its memory cache key. */
    @JvmField
    val lastModifiedInKey = ExtraKey(true)
}
