/*
 * Fixed set of five policies, each a pair of readable and writable flags, listed in index order in
 * ALL.
 */
package app.cache.policy;

public final class CachePolicy {
    public static final CachePolicy[] ALL;
    public static final CachePolicy NONE;
    public static final CachePolicy READABLE_ONLY;
    public static final CachePolicy READ_ONLY;
    public static final CachePolicy READ_WRITE_ONLY;
    public final boolean readable;
    public final boolean writable;

    static {
        CachePolicy cachePolicy = new CachePolicy(0, false, false);
        NONE = cachePolicy;
        // The one unnamed policy, at index 1, is the only one both readable and writable.
        CachePolicy cachePolicy2 = new CachePolicy(1, true, true);
        CachePolicy cachePolicy3 = new CachePolicy(2, true, false);
        READ_ONLY = cachePolicy3;
        CachePolicy cachePolicy4 = new CachePolicy(3, true, false);
        READABLE_ONLY = cachePolicy4;
        CachePolicy cachePolicy5 = new CachePolicy(4, true, false);
        READ_WRITE_ONLY = cachePolicy5;
        ALL = new CachePolicy[]{cachePolicy, cachePolicy2, cachePolicy3, cachePolicy4, cachePolicy5};
    }

    /**
     * index is not stored, so READ_ONLY, READABLE_ONLY and READ_WRITE_ONLY carry identical flags.
     */
    public CachePolicy(int index, boolean readable, boolean writable) {
        this.readable = readable;
        this.writable = writable;
    }
}
