package app.util3;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the regular files under a directory, at any depth.
 */
public final class FileEnumerator {
    private FileEnumerator() {
    }

    /**
     * A missing path or a plain file gives an empty list; directories that cannot be listed are
     * skipped.
     */
    public static ArrayList<File> getFilesInDirectory(File directory) {
        ArrayList<File> files = new ArrayList<>();
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    files.addAll(getFilesInDirectory(child));
                } else if (child.isFile()) {
                    files.add(child);
                }
            }
        }
        return files;
    }
}
