/*
 * Converts the scanner's raw result into the app's ScanResult for one scan ID, using ScanManager's
 * installed-app repository, clock and scanner state.
 */
package app.workers

import android.content.pm.ApplicationInfo
import app.product.AppItem
import app.scan4.ScanResult
import io.reactivex.rxjava3.functions.Function
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class ScanResultMapper(
    private val manager: ScanManager,
    private val scanId: String
) : Function<virusdefender.ScanResult, ScanResult> {
    override fun apply(it: virusdefender.ScanResult): ScanResult {
        val infected =
            it.detectedThreatsArrayList.toInfectedItems(scanId, manager.installedAppDataSource::getApplicationInfo)
        return ScanResult(
            scanId = scanId,
            scannedFileCount = it.totalScannedFile,
            initiallyFoundThreatsCount = infected.map { it.malwareList.size }.sum(),
            scanCompletionTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(manager.time.currentTimeMillis()), ZoneId.systemDefault()),
            foundInfections = infected,
            scannedApps = scannedApps()
        )
    }

    /**
     * The installed apps that the scan went through: those that are not part of the system, this
     * app left out.
     */
    private fun scannedApps(): Set<AppItem> =
        (manager.scanner.ignoredThreats ?: emptyList<Any>())
            .filterIsInstance<ApplicationInfo>()
            .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 && it.packageName != manager.scanner.context.packageName }
            .map { manager.installedAppDataSource.getApplicationInfo(it.packageName) }
            .toSet()
}
