/*
 * Turns an edit held as a ViewVisibilityListener into a Snapshot: under the cache lock it calls
 * setPending(true), then asks the cache for an editor on the edit's entry key, wrapping it or
 * returning null.
 */
package app.cache;

import java.io.IOException;

import listener.ViewVisibilityListener;

public final class SnapshotOpener {
    public final ViewVisibilityListener editor;

    public SnapshotOpener(ViewVisibilityListener viewVisibilityListener) {
        this.editor = viewVisibilityListener;
    }

    public final Snapshot openSnapshot() throws IOException {
        ViewVisibilityListener viewVisibilityListener = this.editor;
        // The edit's cache and entry fields are cast to the disk cache and Entry types.
        CircularRevealListener diskCache = (CircularRevealListener) viewVisibilityListener.cache;
        synchronized (diskCache.lock) {
            viewVisibilityListener.setPending(true);
            DiskCacheEditor editor = diskCache.getEditor(((Entry) viewVisibilityListener.entry).key);
            if (editor != null) {
                return new Snapshot(editor);
            }
            return null;
        }
    }
}
