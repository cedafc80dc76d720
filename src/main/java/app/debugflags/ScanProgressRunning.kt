/*
 * The state of a scan in progress: isScanning reports true here.
 */
package app.debugflags

object ScanProgressRunning : ScanState() {
    override fun isScanning(): Boolean = true
}
