/*
 * Tracks one cache key: two clean file paths and two temporary dirty paths under the cache
 * directory, a length per file, and the flags and lock count that govern access. edit() hands out
 * a DiskCacheEditor only when the entry is readable, has no current editor, is not a zombie and
 * every clean file exists; otherwise it returns null. A missing clean file also evicts the entry.
 * Each handle raises lockCount, and DiskCacheEditor.close lowers it again.
 */
package app.cache;

import java.io.IOException;
import java.util.ArrayList;

import listener.ViewVisibilityListener;

import okio.Path;

public final class Entry {
    public final CircularRevealListener cache;
    public final String key;
    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public boolean readable;
    public boolean zombie;
    public ViewVisibilityListener currentEditor;
    public int lockCount;

    public Entry(CircularRevealListener cache, String key) {
        this.cache = cache;
        this.key = key;
        // One length slot per file index, matching the two paths in each list.
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        // Length just past the dot, used to reset the builder on each pass.
        int length = sb.length();
        // For key "abc" this yields clean files "abc.0" and "abc.1" and dirty files "abc.0.tmp"
        // and "abc.1.tmp".
        for (int i = 0; i < 2; i++) {
            sb.append(i);
            this.cleanFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.setLength(length);
        }
    }

    public final DiskCacheEditor edit() throws IOException {
        if (!this.readable) {
            return null;
        }
        ViewVisibilityListener viewVisibilityListener = this.currentEditor;
        if (viewVisibilityListener != null || this.zombie) {
            return null;
        }
        ArrayList arrayList = this.cleanFiles;
        int size = arrayList.size();
        // Any clean file missing from disk makes the entry unusable.
        for (int i = 0; i < size; i++) {
            if (!this.cache.fileSystem.exists((Path) arrayList.get(i))) {
                try {
                    // keeps the IOException handler reachable
                    if (false) {
                        throw (IOException) null;
                    }
                    // An IOException from eviction is swallowed; null is returned either way.
                    this.cache.evict(this);
                } catch (IOException unused) {
                }
                return null;
            }
        }
        // Taken here and released by DiskCacheEditor.close.
        this.lockCount++;
        CircularRevealListener diskCache = this.cache;
        return new DiskCacheEditor(diskCache, this);
    }
}
