/*
 * Formats Double amounts as currency strings by building a DecimalFormat for a currency code, with
 * that code's symbol and two fixed decimals rounded half up. asFormattedPrice tries that format
 * and, if building or formatting throws, falls back to the plain number followed by the code.
 */
package app.ui

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import kotlin.system.measureTimeMillis

private val currencyFormatCache = HashMap<String, NumberFormat>()

fun getCurrencyFormat(currencyCode: String): NumberFormat =
    currencyFormatCache[currencyCode] ?: run {
        val newFormat: DecimalFormat
        measureTimeMillis {
            // Starts from the default locale's currency format, so grouping and symbol placement
            // follow that locale while only the symbol is replaced.
            newFormat = (NumberFormat.getCurrencyInstance() as DecimalFormat).apply {
                val symbols = decimalFormatSymbols.apply {

                    // Set currency symbol
                    currencySymbol = runCatching {
                        // Attempt to get symbol from the app's own list
                        CurrencySymbols.getCurrencySymbol(currencyCode)
                    }.getOrElse {
                        // Attempt to get symbol from SDK
                        Currency.getInstance(currencyCode).symbol
                    }.replace("""[a-zA-Z]""".toRegex(), "").also { symbol ->
                        // A symbol made only of letters is left empty here and rejected
                        require(symbol.isNotEmpty()) { "Not a symbol: $symbol" }
                    }
                }
                decimalFormatSymbols = symbols

                // Set rounding level
                maximumFractionDigits = 2
                // With two fixed fraction digits and HALF_UP rounding, 0.125 formats as 0.13 and 3
                // as 3.00.
                minimumFractionDigits = 2
                roundingMode = RoundingMode.HALF_UP
            }
        }
        newFormat
    }

fun Double.asFormattedPrice(currencyCode: String): String {
    // The fallback uses the same two-decimal rounding; for example, 9.5 with EUR gives "9.50 EUR"
    // in a locale that uses a dot.
    val fallback = "${asFormattedString(2)} $currencyCode"
    val function = { getCurrencyFormat(currencyCode).format(this) }
    // Any exception from getCurrencyFormat, such as an unknown code or a symbol made only of
    // letters, produces the fallback.
    return runCatching(function).getOrNull() ?: fallback
}

/**
 * Uses the default locale's number format, so grouping and decimal separators depend on it;
 * decimalFraction sets both the minimum and the maximum digits.
 */
fun Double.asFormattedString(decimalFraction: Int): String {
    return (NumberFormat.getInstance()).apply {
        maximumFractionDigits = decimalFraction
        minimumFractionDigits = decimalFraction
        roundingMode = RoundingMode.HALF_UP
    }.format(this)
}
