/*
 * Marker interface with no members; DiskCacheProvider is its implementation here.
 */
package app.cache;

public interface CacheProvider {
}
