/*
 * Wraps an okio FileSystem so that opening a write sink first creates any missing parent
 * directories, then delegates to the wrapped file system.
 */
package app.cache;

import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import okio.Sink;

import java.io.IOException;

public final class DirectoryCreatingFileSystem extends ForwardingFileSystem {
    @Override // okio.ForwardingFileSystem
    public final Sink sink(Path path, boolean z) throws IOException {
        Path parent = path.parent();
        // A path with no parent, such as a root, needs no directories.
        if (parent != null) {
            createDirectories(parent);
        }
        // The flag is passed through unchanged to the wrapped file system.
        return super.sink(path, z);
    }

    public DirectoryCreatingFileSystem(FileSystem fileSystem) {
        super(fileSystem);
    }
}
