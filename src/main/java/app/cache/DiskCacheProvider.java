package app.cache;

import kotlinx.coroutines.CoroutineDispatcher;

import okio.FileSystem;
import okio.Path;

public final class DiskCacheProvider implements CacheProvider {
    public final CircularRevealListener diskCache;
    public final FileSystem fileSystem;

    /**
     * j is the byte budget computed in ValueSupplier.
     */
    public DiskCacheProvider(long j, CoroutineDispatcher dispatcher, FileSystem fileSystem, Path path) {
        this.fileSystem = fileSystem;
        this.diskCache = new CircularRevealListener(j, dispatcher, fileSystem, path);
    }
}
