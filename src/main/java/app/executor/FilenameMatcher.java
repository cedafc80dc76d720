/*
 * FilenameFilter choosing by mode: mode 0 needs the whole name to match a Pattern, while any other
 * mode needs the String prefix plus a dot, so prefix log accepts log.1 but not logs.
 */
package app.executor;

import java.io.File;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.util.regex.Pattern;

public final class FilenameMatcher implements FilenameFilter {

    public final int mode;
    /**
     * Must be a Pattern for mode 0 and a String otherwise, or accept throws ClassCastException.
     */
    public final Serializable argument;

    public FilenameMatcher(Serializable argument, int mode) {
        this.mode = mode;
        this.argument = argument;
    }

    @Override
    public final boolean accept(File file, String name) {
        switch(this.mode) {
            case 0:
                return ((Pattern) argument).matcher(name).matches();
            default:
                return name.startsWith(((String) argument) + ".");
        }
    }

}
