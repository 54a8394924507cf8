// Stand-in for coil's weak memory cache (coil for Android is not served here): keeps images as long as
// something else holds them.
package weakcache

import cacheimage.CachedImage
import memorycache.CacheKey
import memorycache.CacheValue
import java.lang.ref.WeakReference

class WeakCache {
    private val entries = HashMap<CacheKey, WeakReference<CacheValue>>()

    fun set(key: CacheKey, image: CachedImage, extras: Map<*, *>, size: Long) {
        entries[key] = WeakReference(CacheValue(image, extras))
    }

    fun get(key: CacheKey): CacheValue? = entries[key]?.get()
}
