/*
 * Names the FlatInfectedEntity table and four of its columns as compile-time String constants,
 * letting queries share one spelling; INSTANCE offers a shared object of this otherwise stateless
 * class.
 */
package app.scan3;

import org.jetbrains.annotations.NotNull;

public final class FlatInfectedColumns {
    @NotNull
    public static final String COL_FIRST_DETECTION_SCAN_ID = "first_detection_scan_id";
    @NotNull
    public static final String COL_IGNORED_TIME = "ignored_time";
    @NotNull
    public static final String COL_IS_IGNORED = "is_ignored";
    @NotNull
    public static final String COL_SCAN_RESULT_ID = "scan_result_id";
    @NotNull
    public static final String TABLE_NAME = "FlatInfectedEntity";
    public static final FlatInfectedColumns INSTANCE = new FlatInfectedColumns();
}
