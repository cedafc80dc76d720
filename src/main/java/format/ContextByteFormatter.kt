/*
 * Turns a byte count into a display value and a localized unit string, using decimal units that
 * step by 1000 up to petabytes. The boolean overload maps isShort to FLAG_SHORTER and delegates to
 * the flag-based method. That method scales the magnitude, picks a decimal precision and formats
 * the value. It can also recompute the byte count that the shown value stands for.
 */
package format

import android.content.Context
import com.anchorfree.ultraav.R
import kotlin.math.roundToLong

class ContextByteFormatter(
    private val context: Context
) : ByteFormatter {

    override fun formatBytes(
        bytes: Long,
        isShort: Boolean
    ): HumanReadableBytes = formatBytes(bytes, if (isShort) HumanReadableBytes.FLAG_SHORTER else 0)

    override fun formatBytes(
        bytes: Long,
        flags: Int,
    ): HumanReadableBytes {
        val isNegative = bytes < 0
        // The sign is removed so that the 900 thresholds work on the magnitude; it is restored
        // only after the precision has been chosen.
        var d = (if (isNegative) -bytes else bytes).toFloat()

        // Scale down by 1000 per unit step while the value is above 900.
        var scaledBase: Long = 1
        var suffix: Int = R.string.byteShort
        // For example, 1500000 bytes becomes 1500 KB, and because that is still above 900 it
        // becomes 1.5 with scaledBase 1000000 and the megabyte suffix.
        if (d > 900f) {
            d /= 1000
            suffix = R.string.kilobyteShort
            scaledBase = 1000
        }
        if (d > 900f) {
            scaledBase *= 1000
            d /= 1000
            suffix = R.string.megabyteShort
        }
        if (d > 900f) {
            scaledBase *= 1000
            d /= 1000
            suffix = R.string.gigabyteShort
        }
        if (d > 900f) {
            scaledBase *= 1000
            d /= 1000
            suffix = R.string.terabyteShort
        }
        if (d > 900f) {
            scaledBase *= 1000
            d /= 1000
            suffix = R.string.petabyteShort
        }
        val roundingFactor: Int
        val format: String

        // No decimals for bytes or values of 100 and more; otherwise one or two decimals,
        // depending on whether a shorter value is requested.
        if (scaledBase == 1L || d >= 100f) {
            roundingFactor = 1
            format = "%.0f"
        } else if (d < 1f) {
            roundingFactor = 100
            format = "%.2f"
        } else if (d < 10f) {
            if ((flags and HumanReadableBytes.FLAG_SHORTER) != 0) {
                roundingFactor = 10
                format = "%.1f"
            } else {
                roundingFactor = 100
                format = "%.2f"
            }
        } else {
            if ((flags and HumanReadableBytes.FLAG_SHORTER) != 0) {
                roundingFactor = 1
                format = "%.0f"
            } else {
                roundingFactor = 100
                format = "%.2f"
            }
        }
        if (isNegative) {
            d = -d
        }
        // String.format uses the default locale, so the decimal separator follows the device
        // locale.
        val value = String.format(format, d)
        // Rebuilds bytes at the shown precision. For 1.5 MB with two decimals, round(150.0) *
        // 1000000 / 100 gives 1500000. Without the flag, roundedBytes stays 0.
        val roundedBytes = if ((flags and HumanReadableBytes.FLAG_CALCULATE_ROUNDED) != 0) {
            (d * roundingFactor).roundToLong() * scaledBase / roundingFactor
        } else {
            0L
        }
        val unit = context.getString(suffix)
        return HumanReadableBytes(
            value = value,
            unit = unit,
            roundedBytes = roundedBytes,
        )
    }

}
