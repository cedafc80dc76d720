package mime;

import java.io.File;

/**
 * File-name helpers of the scanner: the type of a file as its extension (compared with the
 * extension sets of FileTypeSets) and the path separators the quarantine code recognises.
 */
public final class MimeUtils {
    /**
     * The separator of this system's paths.
     */
    public static final char separatorChar = File.separatorChar;

    private MimeUtils() {
    }

    /**
     * The extension of the file the path names, without the dot: "a/b/eicar.com" gives "com", a
     * name without a dot gives "".
     */
    public static String getMimeType(String path) {
        return normalize(new File(path).getName());
    }

    /**
     * The extension of a file name or label, without the dot, or "" when it has none.
     */
    public static String normalize(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1 || name.indexOf('/', dot) >= 0) {
            return "";
        }
        return name.substring(dot + 1);
    }

    /**
     * Both '/' and '\\' separate path parts.
     */
    public static boolean isSeparator(char ch) {
        return ch == '/' || ch == '\\';
    }
}
