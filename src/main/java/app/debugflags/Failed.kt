/*
 * Holds the Throwable for a ScanState that represents failure.
 */
package app.debugflags

data class Failed(val error: Throwable) : ScanState()
