package app.scan3;

import java.time.LocalDateTime;
import java.util.List;

import app.product.ConfigMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Repeats the FlatInfectedColumns strings as interface constants. Editing one copy alone lets
 * queries and schema disagree.
 */
public interface FlatInfectedEntity2 extends ConfigMarker {

    @NotNull
    String TABLE_NAME = "FlatInfectedEntity";

    @NotNull
    String COL_SCAN_RESULT_ID = "scan_result_id";
    @NotNull
    String COL_FIRST_DETECTION_SCAN_ID = "first_detection_scan_id";
    @NotNull
    String COL_IGNORED_TIME = "ignored_time";
    @NotNull
    String COL_IS_IGNORED = "is_ignored";

    @NotNull
    FlatInfectedColumns Companion = FlatInfectedColumns.INSTANCE;

    @NotNull
    Long getId();

    @NotNull String getFirstDetectionScanId();

    LocalDateTime getIgnoredTime();

    @NotNull List<MalwareEntity> getMalwareEntities();

    @NotNull ScannableItemEntity getScannableItem();

}
