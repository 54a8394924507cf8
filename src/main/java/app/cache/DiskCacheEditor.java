/*
 * Handle holding one counted lock on an Entry; closing it, under the cache lock, decrements the
 * entry's lockCount and evicts the entry once the count reaches zero while it is marked zombie.
 */
package app.cache;

public final class DiskCacheEditor implements AutoCloseable {
    public final CircularRevealListener cache;
    public final Entry entry;
    public boolean closed;

    public DiskCacheEditor(CircularRevealListener cache, Entry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public final void close() {
        // Repeated close calls are ignored, so each handle releases its lock only once.
        if (!closed) {
            closed = true;
            CircularRevealListener cache = this.cache;
            synchronized (cache.lock) {
                Entry entry = this.entry;
                int i = entry.lockCount - 1;
                entry.lockCount = i;
                if (i == 0 && entry.zombie) {
                    cache.evict(entry);
                }
            }
        }
    }
}
