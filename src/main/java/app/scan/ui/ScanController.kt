package app.scan.ui

/**
 * What the dashboard offers the screens it opens (the results screen reads it from its target):
 * start a scan, open the results, start the scan anew.
 */
interface ScanController {
    fun startScan(placement: String, action: String)

    fun toScanResults(sourceAction: String)

    fun restartScan()
}
