// Stand-in for coil's DiskLruCache.Editor (coil for Android is not served): writes an entry's values into its ".tmp" files.
package listener;

import java.io.IOException;

import app.cache.CircularRevealListener;
import app.cache.Entry;
import okio.Path;

public final class ViewVisibilityListener {
    public final CircularRevealListener cache;
    public final Entry entry;
    private boolean done;

    public ViewVisibilityListener(CircularRevealListener cache, Entry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    /** The file to write value index into; it becomes the value when the edit is committed. */
    public Path file(int index) throws IOException {
        Path dirty = (Path) entry.dirtyFiles.get(index);
        cache.fileSystem.sink(dirty, false).close();
        return dirty;
    }

    /** Ends the edit: true commits what was written, false aborts it. */
    public void setPending(boolean success) throws IOException {
        synchronized (cache.lock) {
            if (!done) {
                done = true;
                cache.complete(this, success);
            }
        }
    }
}
