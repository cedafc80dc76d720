package app.scan3;

import java.time.LocalDateTime;
import java.util.Set;

import app.product.ConfigMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Entity class representing a scan result in a "flat" form
 */
public interface FlatScanResultEntity2 extends ConfigMarker {

    /**
     * Same values as FlatScanResultColumns. Changing only one copy splits the schema names.
     */
    @NotNull
    String TABLE_NAME = "FlatScanResultEntity";

    @NotNull
    String COL_SCANNED_FILE_COUNT = "scanned_file_count";
    @NotNull
    String COL_THREATS_COUNT = "threats_count";
    @NotNull
    String COL_SCAN_COMPLETION_TIME = "scan_completion_time";

    /**
     * The same shared FlatScanResultColumns instance, so reading constants through either type
     * gives equal strings.
     */
    @NotNull
    FlatScanResultColumns Companion = FlatScanResultColumns.INSTANCE;

    /**
     * ID of scan.
     */
    @NotNull
    String getId();

    /**
     * Amount of files scanned.
     */
    int getScannedFileCount();

    /**
     * Amount of threats found.
     */
    int getThreatsCount();

    /**
     * Time of when the scan finished
     */
    @NotNull LocalDateTime getScanCompletionTime();

    /**
     * Set containing the infections found in the scan
     */
    @NotNull Set<FlatInfectedEntity2> getFoundInfections();

    /**
     * Set containing the applications scanned
     */
    @NotNull Set<ScannedAppEntity> getScannedApps();

}
