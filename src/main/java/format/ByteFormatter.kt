package format

/**
 * Turns a byte count into a value and a unit for display; implemented by [ContextByteFormatter].
 */
interface ByteFormatter {
    /** [isShortName] asks for fewer decimal digits ([HumanReadableBytes.FLAG_SHORTER]). */
    fun formatBytes(bytes: Long, isShortName: Boolean): HumanReadableBytes

    /** [flags] combines [HumanReadableBytes.FLAG_SHORTER] and [HumanReadableBytes.FLAG_CALCULATE_ROUNDED]. */
    fun formatBytes(bytes: Long, flags: Int): HumanReadableBytes
}
