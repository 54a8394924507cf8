// Stand-in for coil's memory cache interfaces (coil for Android is not served here): a strong cache
// keyed by CacheKey.
package memorycache

import cacheimage.CachedImage

data class CacheKey(val key: String)

class CacheValue(val image: CachedImage, val extras: Map<*, *>)

interface StrongCache {
    fun lookup(key: CacheKey): CacheValue?
    fun setupWithStrategy(key: CacheKey, image: CachedImage, extras: Map<*, *>, size: Long)
    fun shouldHandle(key: CacheKey): Boolean
    fun clear()
    fun getTimeoutMillis(): Long
}
