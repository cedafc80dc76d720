/*
 * The scan state when a scan ends in failure; isScanning stays false.
 */
package app.debugflags

object ScanProgressFailed : ScanState()
