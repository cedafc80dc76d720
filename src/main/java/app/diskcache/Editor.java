package app.diskcache;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Edits the values for an entry.
 */
public final class Editor {
    public final Entry entry;
    public final DiskLruCache cache;
    public final boolean[] written;
    public boolean committed;

    public Editor(DiskLruCache cache, Entry entry) {
        this.cache = cache;
        this.entry = entry;
        // Only tracked for never-published entries. For readable entries written stays null, and
        // getFile never touches it.
        this.written = (entry.readable) ? null : new boolean[cache.valueCount];
    }

    /**
     * Returns an unbuffered input stream to read the last committed value, or null if no value has been committed.
     */
    private InputStream newInputStream(int index) throws IOException {
        synchronized (cache) {
            // Only the entry's current editor may read. An editor that is no longer current throws
            // IllegalStateException.
            if (entry.currentEditor != this) throw new IllegalStateException();
            if (!entry.readable) {
                return null;
            }
            try {
                // A clean file missing on disk reads as no value, the same as an unpublished
                // entry.
                return new FileInputStream(entry.cleanFiles[index]);
            } catch (FileNotFoundException e) {
                return null;
            }
        }
    }

    /**
     * Returns the last committed value as a string, or null if no value has been committed.
     */
    public String getString(int index) throws IOException {
        InputStream in = newInputStream(index);
        return in != null ? DiskLruCache.inputStreamToString(in) : null;
    }

    /**
     * Writes {@code value} as the value at {@code index}.
     */
    public void set(int index, String value) throws IOException {
        Writer writer = null;
        try {
            // Writes the UTF-8 value to the dirty .tmp file from getFile, not to the clean file,
            // replacing any earlier dirty content.
            writer = new OutputStreamWriter(new FileOutputStream(getFile(index)), Util.UTF_8);
            writer.write(value);
        } finally {
            // Close quietly, rethrowing only runtime exceptions.
            if (writer != null) {
                try {
                    writer.close();
                } catch (RuntimeException rethrown) {
                    throw rethrown;
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Commits this edit.
     */
    public void commit() throws IOException {
        cache.completeEdit(this, true);
        // Set only after completeEdit returns; if it throws, committed stays false.
        committed = true;
    }

    /**
     * Aborts this edit.
     */
    public void abort() throws IOException {
        // Leaves committed false.
        cache.completeEdit(this, false);
    }

    /**
     * An index outside 0 to valueCount-1 throws ArrayIndexOutOfBoundsException.
     */
    public File getFile(int index) throws IOException {
        synchronized (cache) {
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!entry.readable) {
                // Marks the index as written even if the caller never opens the file.
                written[index] = true;
            }
            File dirtyFile = entry.dirtyFiles[index];
            // Recreates the directory so the dirty file can be created even if the directory is
            // gone.
            cache.directory.mkdirs();
            return dirtyFile;
        }
    }
}
