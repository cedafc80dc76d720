package app.workers

import app.scan.ScanResult
import io.reactivex.rxjava3.functions.Function

class ScanResultMapper(
    private val manager: ScanManager,
    private val scanId: String
) : Function<virusdefender.ScanResult, ScanResult> {
    override fun apply(it: virusdefender.ScanResult): ScanResult {
        val infected =
            it.detectedThreatsArrayList.toInfectedItems(scanId, manager.installedAppDataSource::getApplicationInfo)
        val emptyScanResult = ScanResult.getEmpty(scanId)
        // The malware total counts entries across all infected items: two items with 1 and 3
        // entries give 4.
        return emptyScanResult.copy(
            scannedFiles = it.scannedFileCount,
            totalDetectedMalware = infected.map { it.malwareList.size }.sum(),
            scanTimestamp = manager.time.currentTime(),
            infectedItems = infected
        )
    }
}
