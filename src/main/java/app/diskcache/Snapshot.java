/*
 * Keeps a cache key, the sequence number it was read at and the entry's value files, and offers
 * string reads of those files plus a way back into editing the entry.
 */
package app.diskcache;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class Snapshot {
    public final DiskLruCache cache;
    public final String key;
    public final long sequenceNumber;
    public final File[] files;

    public Snapshot(DiskLruCache cache, String key, long sequenceNumber, File[] files) {
        this.cache = cache;
        this.key = key;
        this.sequenceNumber = sequenceNumber;
        this.files = files;
    }

    /**
     * Returns an editor for this snapshot's entry.
     */
    public Editor edit() throws IOException {
        return cache.edit(key, sequenceNumber);
    }

    /**
     * Returns the string value for {@code index}.
     */
    public String getString(int index) throws IOException {
        // Opens a new FileInputStream on each call; an index outside files throws
        // ArrayIndexOutOfBoundsException, and a missing file throws FileNotFoundException.
        return DiskLruCache.inputStreamToString(new FileInputStream(files[index]));
    }
}
