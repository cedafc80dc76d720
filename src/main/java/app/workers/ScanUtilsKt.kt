/*
 * Small helpers for the scanner's progress and threat types, used by ScanListener,
 * ScanProgressScannableItem and the infection mapper.
 */
package app.workers

fun virusdefender.ScanProgress.progressPercent(): Int {
    // Integer division truncates, so 2 of 3 gives 66; a zero total throws, which ScanListener
    // rules out first.
    return scanCount * 100 / totalScanSize
}


fun category(fileName: String): String = "/$fileName"

fun virusdefender.ScanProgress.string(): String =
    "ScanProgress{fileName='$fileName', scanCount=$scanCount, totalThreatCount=$totalThreatCount, totalScanSize=$totalScanSize, scanEnum=$scanEnum}"


fun virusdefender.ThreatInfo.isApplication(): Boolean {
    // The type is compared as text, so only the exact string "1" counts as an application.
    return type == "1"
}
