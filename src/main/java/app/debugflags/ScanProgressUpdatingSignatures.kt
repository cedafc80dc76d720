package app.debugflags

/**
 * The signature database is being updated before the files are scanned.
 */
class ScanProgressUpdatingSignatures : ScanState() {
    override fun isScanning(): Boolean = true

    override fun equals(other: Any?): Boolean = other is ScanProgressUpdatingSignatures

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "ScanProgressUpdatingSignatures"
}
