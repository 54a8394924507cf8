// Stand-in for coil's DiskLruCache (coil for Android is not served): a size-bounded LRU of entries, two files a value.
package app.cache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;
import listener.ViewVisibilityListener;
import okio.FileSystem;
import okio.Path;

public final class CircularRevealListener {
    public final Object lock = new Object();
    public final Path directory;
    public final FileSystem fileSystem;
    private final long maxSize;
    private final LinkedHashMap<String, Entry> entries = new LinkedHashMap<>(0, 0.75f, true);
    private long size;
    private boolean initialized;

    public CircularRevealListener(long maxSize, CoroutineDispatcher dispatcher, FileSystem fileSystem, Path directory) {
        this.maxSize = maxSize;
        this.fileSystem = new DirectoryCreatingFileSystem(fileSystem);
        this.directory = directory;
    }

    /** Reads the entries left by an earlier run: complete pairs of clean files, oldest first. */
    private void initialize() throws IOException {
        if (initialized) {
            return;
        }
        initialized = true;
        fileSystem.createDirectories(directory);
        List<Path> files = new ArrayList<>(fileSystem.list(directory));
        files.sort((a, b) -> Long.compare(modified(a), modified(b)));
        for (Path file : files) {
            String name = file.name();
            if (name.endsWith(".tmp")) {
                fileSystem.delete(file);
            } else if (name.endsWith(".1") && !entries.containsKey(name.substring(0, name.length() - 2))) {
                Entry entry = new Entry(this, name.substring(0, name.length() - 2));
                if (fileSystem.exists((Path) entry.cleanFiles.get(0))) {
                    for (int i = 0; i < 2; i++) {
                        entry.lengths[i] = fileSystem.metadata((Path) entry.cleanFiles.get(i)).getSize();
                        size += entry.lengths[i];
                    }
                    entry.readable = true;
                    entries.put(entry.key, entry);
                }
            }
        }
        trimToSize();
    }

    private long modified(Path file) {
        try {
            Long time = fileSystem.metadata(file).getLastModifiedAtMillis();
            return time == null ? 0 : time;
        } catch (IOException e) {
            return 0;
        }
    }

    /** A read handle on the entry, or null when it is missing or unreadable. */
    public DiskCacheEditor getEditor(String key) throws IOException {
        synchronized (lock) {
            initialize();
            Entry entry = entries.get(key);
            return entry == null ? null : entry.edit();
        }
    }

    /** A write handle on the entry, or null while another editor or a reader holds it. */
    public ViewVisibilityListener edit(String key) throws IOException {
        synchronized (lock) {
            initialize();
            Entry entry = entries.get(key);
            if (entry != null && (entry.currentEditor != null || entry.lockCount != 0)) {
                return null;
            }
            if (entry == null) {
                entry = new Entry(this, key);
                entries.put(key, entry);
            }
            ViewVisibilityListener editor = new ViewVisibilityListener(this, entry);
            entry.currentEditor = editor;
            return editor;
        }
    }

    /** Commits (moves the written files over the clean ones) or aborts an edit, then trims the cache. */
    public void complete(ViewVisibilityListener editor, boolean success) throws IOException {
        synchronized (lock) {
            Entry entry = editor.entry;
            if (entry.currentEditor != editor) {
                return;
            }
            for (int i = 0; i < 2; i++) {
                Path dirty = (Path) entry.dirtyFiles.get(i);
                if (success && fileSystem.exists(dirty)) {
                    Path clean = (Path) entry.cleanFiles.get(i);
                    fileSystem.atomicMove(dirty, clean);
                    long length = fileSystem.metadata(clean).getSize();
                    size += length - entry.lengths[i];
                    entry.lengths[i] = length;
                } else {
                    fileSystem.delete(dirty);
                }
            }
            entry.currentEditor = null;
            if (entry.zombie) {
                evict(entry);
                return;
            }
            if (success) {
                entry.readable = true;
            } else if (!entry.readable) {
                entries.remove(entry.key);
            }
            trimToSize();
        }
    }

    /** Deletes the entry's files, or marks it a zombie while a reader or an editor holds it. */
    public void evict(Entry entry) {
        if (entry.lockCount > 0 || entry.currentEditor != null) {
            entry.zombie = true;
            return;
        }
        for (int i = 0; i < 2; i++) {
            try {
                fileSystem.delete((Path) entry.cleanFiles.get(i));
            } catch (IOException ignored) {
            }
            size -= entry.lengths[i];
            entry.lengths[i] = 0;
        }
        entries.remove(entry.key);
    }

    /** Evicts the least recently used entries until the total size fits the budget. */
    private void trimToSize() {
        while (size > maxSize) {
            Entry eldest = null;
            for (Entry entry : entries.values()) {
                if (!entry.zombie) {
                    eldest = entry;
                    break;
                }
            }
            if (eldest == null) {
                return;
            }
            evict(eldest);
        }
    }

    /** The byte budget past which the least recently used entries are evicted. */
    public long maxSize() {
        return maxSize;
    }

    public long size() {
        synchronized (lock) {
            return size;
        }
    }
}
