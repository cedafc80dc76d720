package app.debugflags

/**
 * State of the antivirus scan as the scan streams publish it: idle, updating signatures, in
 * progress with a percent, completed, cancelled or failed.
 */
abstract class ScanState {
    /**
     * True while a scan runs, from the signature update to the last scanned item.
     */
    open fun isScanning(): Boolean = false

    /**
     * True while the percent of the running scan is shown.
     */
    open val isProgressVisible: Boolean
        get() = false
}

/**
 * The state before a scan starts and after a reset.
 */
typealias Idle = ScanProgressIdle
