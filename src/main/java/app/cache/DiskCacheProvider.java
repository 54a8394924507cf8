/*
 * Pairs the file system with a CircularRevealListener cache built from the byte budget, dispatcher
 * and directory; ValueSupplier kind 0 constructs it.
 */
package app.cache;

import kotlinx.coroutines.CoroutineDispatcher;

import okio.FileSystem;
import okio.Path;

public final class DiskCacheProvider implements CacheProvider {
    public final CircularRevealListener diskCache;
    public final FileSystem fileSystem;

    /**
     * maxSize is the byte budget computed in ValueSupplier.
     */
    public DiskCacheProvider(long maxSize, CoroutineDispatcher dispatcher, FileSystem fileSystem, Path path) {
        // The same file system instance is also passed to the cache.
        this.fileSystem = fileSystem;
        this.diskCache = new CircularRevealListener(maxSize, dispatcher, fileSystem, path);
    }
}
