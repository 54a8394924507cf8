/*
 * Closeable wrapper around a DiskCacheEditor; closing the snapshot closes the editor, releasing
 * its entry lock.
 */
package app.cache;

public final class Snapshot implements AutoCloseable {
    public final DiskCacheEditor editor;

    public Snapshot(DiskCacheEditor diskCacheEditor) {
        this.editor = diskCacheEditor;
    }

    @Override
    public final void close() {
        this.editor.close();
    }
}
