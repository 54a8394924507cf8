/*
 * Lazy-value factory used by DiskCacheHolder; kind 0 creates a cache directory under the system
 * temporary directory and sizes the disk cache from the volume holding it.
 */
package app.cache;

import kotlin.ranges.RangesKt;

import android.os.StatFs;

import java.io.File;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import okio.FileSystem;
import okio.Path;

public final class ValueSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 builds the disk cache provider, kind 1 yields Integer.MAX_VALUE, and any other
        // kind yields Unit.INSTANCE.
        switch (kind) {
            case 0:
                FileSystem fileSystem = FileSystem.SYSTEM;
                CoroutineDispatcher cursorDefaults = Dispatchers.getDefault();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                Path directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache");
                if (directory == null) {
                    throw new IllegalStateException("directory == null");
                }
                // 10485760 bytes is 10 MiB, the budget kept if the directory or its stats can't be
                // read.
                long j = 10485760;
                try {
                    File file = directory.toFile();
                    // The mkdir result is ignored; StatFs needs the path to exist.
                    file.mkdir();
                    StatFs statFs = new StatFs(file.getAbsolutePath());
                    // 2% of the volume's total bytes, clamped to 10 MiB through 250 MiB: a 64 GiB
                    // volume gives about 1.28 GiB, cut to 262144000, while a 256 MiB volume gives
                    // about 5 MiB, raised to 10485760.
                    j = RangesKt.coerceIn((long) (0.02d * (statFs.getBlockCountLong() * statFs.getBlockSizeLong())), 10485760L, 262144000L);
                } catch (Exception unused) {
                }
                return new DiskCacheProvider(j, dispatcher, fileSystem, directory);
            case 1:
                return Integer.MAX_VALUE;
            default:
                return Unit.INSTANCE;
        }
    }
}
