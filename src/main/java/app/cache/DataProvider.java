/*
 * Declares a single-method source that hands back a CacheValue on request.
 */
package app.cache;

public interface DataProvider {
    CacheValue get();
}
