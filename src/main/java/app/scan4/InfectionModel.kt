package app.scan4

import app.appinfo.AppInfo
import java.time.LocalDateTime

/**
 * An infected file or app (the scannable item) with the malware found in it. The item is stored
 * with the scan that found it; ignoredTime is set while the user ignores it.
 */
data class InfectionModel(
    val id: Long,
    val firstDetectionScanId: String,
    val scannableItem: AppInfo,
    val malwareList: List<MalwareEntry>,
    val ignoredTime: LocalDateTime?
) : AppInfo by scannableItem {
    val isIgnored: Boolean
        get() = ignoredTime != null
}
