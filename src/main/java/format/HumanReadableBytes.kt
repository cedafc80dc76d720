package format

/**
 * roundedBytes stays 0 unless the formatter receives FLAG_CALCULATE_ROUNDED; flags are bits and
 * combine with or.
 */
data class HumanReadableBytes(
    val value: String,
    val unit: String,
    val roundedBytes: Long,
) {
    val bytesWithUnits: String
        get() = "$value $unit"

    companion object {
        /** Flag for a shorter value with fewer decimal digits. */
        const val FLAG_SHORTER = 1

        /** Flag for filling in [roundedBytes]. */
        const val FLAG_CALCULATE_ROUNDED = 2
    }
}
