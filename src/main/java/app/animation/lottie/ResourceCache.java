/*
 * Gives one shared LruCache through the static INSTANCE field. The cache is capped at 20 entries.
 */
package app.animation.lottie;

import android.util.LruCache;

public final class ResourceCache {
    public final LruCache cache;
    public static final ResourceCache INSTANCE = new ResourceCache();

    public ResourceCache() {
        // LruCache counts each entry as size 1 unless sizeOf is overridden, so 20 is a count of
        // entries.
        this.cache = new LruCache(20);
    }
}
