/*
 * Lookup table from DownloadState ordinals to the switch case numbers 1 to 3; any state not listed
 * keeps 0.
 */
package app.workers;

import scanner.DownloadState;

public abstract class ScanStateMap {
    public static final int[] $SwitchMap$scanner$DownloadState;

    static {
        int[] map = new int[DownloadState.values().length];
        // Each entry is guarded separately, so one missing enum constant does not stop the other
        // slots from being filled.
        try {
            map[DownloadState.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DownloadState.DOWNLOAD_COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DownloadState.DOWNLOAD_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$scanner$DownloadState = map;
    }
}
