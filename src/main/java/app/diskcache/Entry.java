package app.diskcache;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/**
 * A cache entry with its clean and dirty value files.
 */
public final class Entry {
    public final DiskLruCache cache;
    public final String key;

    /**
     * Lengths of the clean files.
     */
    public final long[] lengths;

    /**
     * True if this entry has ever been published.
     */
    public boolean readable;

    /**
     * The ongoing edit or null if this entry is not being edited.
     */
    public Editor currentEditor;

    public long sequenceNumber;

    public Entry(DiskLruCache cache, String key) {
        this.cache = cache;
        this.key = key;
        // All three arrays hold valueCount slots, one per value index.
        this.lengths = new long[cache.valueCount];
        this.cleanFiles = new File[cache.valueCount];
        this.dirtyFiles = new File[cache.valueCount];

        // The names are repetitive so re-use the same builder to avoid
        // allocations.
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        int truncateTo = fileBuilder.length();
        // Example: key "abc" with valueCount 2 gives the clean files abc.0 and abc.1 and the dirty
        // files abc.0.tmp and abc.1.tmp.
        for (int i = 0; i < cache.valueCount; i++) {
            fileBuilder.append(i);
            cleanFiles[i] = new File(cache.directory, fileBuilder.toString());
            fileBuilder.append(".tmp");
            dirtyFiles[i] = new File(cache.directory, fileBuilder.toString());
            // Cuts back to "key." before the next index is appended.
            fileBuilder.setLength(truncateTo);
        }
    }

    public final File[] cleanFiles;
    public final File[] dirtyFiles;

    private IOException invalidLengths(String[] strings) throws IOException {
        // Declared to return the exception but always throws, so callers can write "throw
        // invalidLengths(...)" and satisfy the compiler.
        throw new IOException("unexpected journal line: " + Arrays.toString(strings));
    }

    /**
     * Set lengths using decimal numbers like "10123".
     */
    final void setLengths(String[] strings) throws IOException {
        // Needs exactly valueCount fields; too few or too many fail.
        if (strings.length != cache.valueCount) {
            throw invalidLengths(strings);
        }

        try {
            for (int i = 0; i < strings.length; i++) {
                // A parse failure partway through leaves the earlier lengths already overwritten.
                // Negative numbers parse without error.
                lengths[i] = Long.parseLong(strings[i]);
            }
        } catch (NumberFormatException e) {
            throw invalidLengths(strings);
        }
    }

    /**
     * Returns the lengths of all the value files, each preceded by a space.
     */
    public String getLengths() throws IOException {
        StringBuilder result = new StringBuilder();
        for (long size : lengths) {
            // Example: lengths {10, 4} give " 10 4".
            result.append(' ').append(size);
        }
        return result.toString();
    }
}
