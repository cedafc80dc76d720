/*
 * Runs one maintenance pass on a DiskLruCache under the cache's own lock: it trims the cache to
 * size, then rebuilds the journal when the cache says a rebuild is required.
 */
package app.diskcache;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.util.concurrent.Callable;

/**
 * Trims the cache and rebuilds its journal when needed.
 */
public final class CleanupCallable implements Callable<Void> {
    public final DiskLruCache cache;

    public CleanupCallable(DiskLruCache cache) {
        this.cache = cache;
    }

    @Override
    public Void call() throws Exception {
        synchronized (cache) {
            if (cache.journalWriter == null) {
                return null; // Closed.
            }
            cache.trimToSize();
            if (cache.journalRebuildRequired()) {
                cache.rebuildJournal();
                // The count is reset only after rebuildJournal returns; if the rebuild throws, the
                // count keeps its value.
                cache.redundantOpCount = 0;
            }
            return null;
        }
    }
}
