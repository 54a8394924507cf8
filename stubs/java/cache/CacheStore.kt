// Stand-in for a bounded store of a library not served here: its budget and the shared instance.
package cache

class CacheStore(val maxSize: Long) {
    companion object {
        @JvmField
        var instance: CacheStore? = null
    }
}
