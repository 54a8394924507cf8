/*
 * Ordered levels, each a rank plus an exclusive flag; covers(other) compares this level against
 * another by rank alone, and the flag only decides whether an equal rank also counts.
 */
package app.cache.policy;

public final class CacheLevel {
    public static final CacheLevel[] ALL;
    public static final CacheLevel EXCLUSIVE;
    public static final CacheLevel LEVEL_4;
    public static final CacheLevel NONE;
    public static final CacheLevel READ;
    public static final CacheLevel WRITE;
    public final boolean exclusive;
    public final int rank;

    static {
        CacheLevel cacheLevel = new CacheLevel(0, false);
        NONE = cacheLevel;
        CacheLevel cacheLevel2 = new CacheLevel(1, true);
        CacheLevel cacheLevel3 = new CacheLevel(2, false);
        READ = cacheLevel3;
        CacheLevel cacheLevel4 = new CacheLevel(3, true);
        CacheLevel cacheLevel5 = new CacheLevel(4, false);
        LEVEL_4 = cacheLevel5;
        CacheLevel cacheLevel6 = new CacheLevel(5, true);
        CacheLevel cacheLevel7 = new CacheLevel(6, false);
        WRITE = cacheLevel7;
        CacheLevel cacheLevel8 = new CacheLevel(7, true);
        CacheLevel cacheLevel9 = new CacheLevel(8, false);
        CacheLevel cacheLevel10 = new CacheLevel(9, true);
        EXCLUSIVE = cacheLevel10;
        // ALL lists twelve levels in rank order, ending with two unnamed rank-10 levels, one of
        // each flag.
        ALL = new CacheLevel[]{cacheLevel, cacheLevel2, cacheLevel3, cacheLevel4, cacheLevel5, cacheLevel6, cacheLevel7, cacheLevel8, cacheLevel9, cacheLevel10, new CacheLevel(10, false), new CacheLevel(10, true)};
    }

    public CacheLevel(int rank, boolean exclusive) {
        this.rank = rank;
        this.exclusive = exclusive;
    }

    public final boolean covers(CacheLevel cacheLevel) {
        int otherRank = cacheLevel.rank;
        int ownRank = this.rank;
        // True when this rank is lower, or equal and this level is non-exclusive or is EXCLUSIVE
        // itself; the other's flag is ignored. READ (2) covers WRITE (6) and another rank-2 level,
        // but the exclusive rank-3 level does not cover rank 3.
        return ownRank < otherRank || ((!this.exclusive || EXCLUSIVE == this) && ownRank == otherRank);
    }
}
