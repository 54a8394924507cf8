package app.cache;

import core.HexTables;
import app.reader.util.ReaderHelper;

/**
 * Holds the disk cache provider built by ValueSupplier kind 0.
 */
public abstract class DiskCacheHolder {
    public static final HexTables DISK_CACHE = ReaderHelper.newLazyImpl(new ValueSupplier(0));
}
