/*
 * An immutable record of a finished scan: the threats found, the apps scanned, the file count, the
 * initial threat count and the completion time.
 */
package app.debugflags

import app.product.AppItem
import app.scan4.Threat
import java.time.LocalDateTime

data class LastScanResult(
    val discoveredThreats: List<Threat>,
    val scannedApps: List<AppItem>,
    val totalFilesScanned: Int,
    val initiallyFoundThreatsCount: Int,
    val scanCompletionTime: LocalDateTime
)
