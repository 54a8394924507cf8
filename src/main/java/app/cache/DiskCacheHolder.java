/*
 * Holds the disk cache provider, built lazily by ValueSupplier kind 0.
 */
package app.cache;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class DiskCacheHolder {
    public static final Lazy DISK_CACHE = LazyKt.lazy(new ValueSupplier(0));
}
