/*
 * Names the FlatScanResultEntity table and three of its columns as compile-time String constants;
 * INSTANCE is a shared object of this stateless class.
 */
package app.scan3;

import org.jetbrains.annotations.NotNull;

public final class FlatScanResultColumns {
    @NotNull
    public static final String COL_SCANNED_FILE_COUNT = "scanned_file_count";
    @NotNull
    public static final String COL_SCAN_COMPLETION_TIME = "scan_completion_time";
    @NotNull
    public static final String COL_THREATS_COUNT = "threats_count";
    @NotNull
    public static final String TABLE_NAME = "FlatScanResultEntity";
    public static final FlatScanResultColumns INSTANCE = new FlatScanResultColumns();
}
