package app.ui

import android.net.Uri
import android.util.Base64
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import kotlin.math.min
import kotlin.random.Random
import org.json.JSONException
import org.json.JSONObject

/**
 * Emit an empty string if a given flag is disabled
 *
 * Could be useful for conditionally log message.
 *
 * @param message The actual message to emit
 * @return The message or an empty string if the boolean is disabled.
 */
fun Boolean.logIf(message: String) = if (!this) {
    ""
} else {
    message
}

/**
 * Converts a string into a debug string that does not contain line breaks
 */
fun String.nds(): String = this.replace("\\s+".toRegex(), " ")

/**
 * Convert a String (x.x.x.x) into the corresponding int
 *
 * @return The IP as an integer.
 */
fun String.ipToInt(): Int {
    val bytes = split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

    var result = 0
    // The first part lands in the highest byte, so results with a first part of 128 or more are
    // negative.
    for (i in 3 downTo 0) {
        result = result or (bytes[3 - i].toLong() shl i * 8).toInt()
    }
    return result
}

/**
 * Return a null string if the string is null or empty.
 *
 * @return The string or a null value if string is null or empty.
 */
fun String?.nullIfEmpty() = if (this.isNullOrEmpty()) {
    null
} else {
    this
}

/**
 * Verify whether a date is in the future.
 *
 * @param time The reference time in milliseconds
 * @return true if the date is after [time], false otherwise or if the date is null.
 */
fun Date?.isDateInTheFuture(time: Long) = this?.let { it.time > time } ?: false

/**
 * Transforms a date string following the input [pattern] into a [Date]
 *
 * This extension function will transform a date string following the input [pattern] into a [Date]
 * using the [fiftyYearsInTheFuture] year as a base to convert the 2 digits year into a correct
 * [Date] object.
 *
 * @return The corresponding [Date] or null if an error occurs
 */
fun String.toDate(pattern: String, fiftyYearsInTheFuture: Int) =
    try {
        // Locale.US keeps month names independent of the device locale. Two-digit years resolve
        // into the hundred years starting at today's date moved to year fiftyYearsInTheFuture. Any
        // failure gives null.
        SimpleDateFormat(pattern, Locale.US).apply {
            set2DigitYearStart(
                Calendar.getInstance().apply {
                    set(Calendar.YEAR, fiftyYearsInTheFuture)
                }.time
            )
        }.parse(this)
    } catch (e: Exception) {
        null
    }

/**
 * Converts a string to an md5 string.
 *
 * @return the md5 hash or an empty string.
 */
fun String.md5() = try {
    val md = MessageDigest.getInstance("MD5")
    // Signum 1 keeps the digest positive. padStart restores the leading zeros BigInteger drops,
    // giving 32 hex characters.
    BigInteger(1, md.digest(toByteArray())).toString(16).padStart(32, '0').uppercase(Locale.ENGLISH)
} catch (e: Throwable) {
    ""
}

/**
 * Return a random string of [count] characters using the specified pool.
 *
 * Note: This method is only meant as a convenience, it is not have any cryptographic
 * property.
 *
 * @return a string of [count] characters.
 */
fun String.Companion.random(count: Int, charPool: List<Char>): String = (1..count)
    .map { Random.nextInt(0, charPool.size) }
    .map(charPool::get)
    .joinToString("")

/**
 * Generates a cryptographically insecure random hash prefixed with the provided string
 *
 * Note: this method is meant as a convenience, this is not a cryptographically secure random implementation.
 *
 * Note: this method will always returns a pure ASCII hash
 *
 * @return a cryptographically insecure random hash
 */
fun generateRandomHashWithPrefix(prefix: String) =
    prefix + UUID.randomUUID().toString().md5()

/**
 * Length of the common prefix; for example, "hello" and "help" give 3.
 */
fun CharSequence.maxStartWithSymbolsCount(other: CharSequence): Int {
    var count = 0
    for (i in 0 until min(length, other.length)) {
        if (this[i] == other[i]) {
            count++
        } else {
            break
        }
    }
    return count
}

/**
 * True when other is spelled by prefixes of the words, taken in order and ignoring case. For
 * example, "new york" with "newy" takes "new" then "y", leaving nothing, so true. An empty other
 * is always true.
 */
fun String.hasAllStartingSubSequences(other: String): Boolean {
    var substring = other.lowercase(Locale.getDefault())
    this
        .lowercase(Locale.getDefault())
        .split("\\s".toRegex())
        .forEach {
            val count = it.maxStartWithSymbolsCount(substring)
            if (count > 0) {
                substring = substring.removeRange(0 until count)
            }
        }
    return substring.isEmpty()
}

inline val String.isValidEmail: Boolean
    get() = EMAIL_PATTERN.matcher(this).matches()

/**
 * A getter, so the pattern is compiled again on every access.
 */
val EMAIL_PATTERN: Pattern
    get() = Pattern.compile(
        "[a-zA-Z0-9+._%\\-+]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
    )

fun String.extractHost(): String {
    var urlToParse = this
    val hasScheme = "^[a-zA-Z][a-zA-Z0-9+.\\-]*://".toRegex().containsMatchIn(this)
    if (!hasScheme && !urlToParse.startsWith("www")) {
        urlToParse = "www.%s".format(this)
    }
    if (!hasScheme && !urlToParse.startsWith("http://")) {
        urlToParse = "http://%s".format(urlToParse)
    }
    val uri = Uri.parse(urlToParse)
    if (uri != null) {
        if (uri.host.isNullOrBlank()) {
            return if (!uri.authority.isNullOrBlank()) {
                uri.authority.orEmpty()
            } else {
                uri.toString()
            }
        }
        return uri.host.orEmpty().replace("www.", "")
    }
    return this
}

@Throws(JSONException::class)
fun String.toJsonObject() = JSONObject(this)

fun ByteArray.decodeDoubleBase64Default(charSet: Charset): String {
    // The input is Base64 of Base64 text, so it is decoded twice. Malformed input throws.
    return String(Base64.decode(Base64.decode(this, Base64.DEFAULT), Base64.DEFAULT), charSet)
}

/**
 * Doubles every second digit from the right. For example, "79927398713" sums to 70 and is valid.
 * Empty input or a non-digit gives false.
 */
val String.isLuhnValid: Boolean
get() = kotlin.runCatching {
    if (isEmpty()) {
        return false
    }
    var sum = 0
    var alternate = false
    for (i in this.length - 1 downTo 0) {
        var n = this.substring(i, i+1).toInt()
        if (alternate) {
            n *= 2
            if (n > 9) {
                // For n in 10..18, n % 10 + 1 equals n - 9, the digit sum of n.
                n = n % 10 + 1
            }
        }
        sum += n
        alternate = !alternate
    }
    sum % 10 == 0
}.getOrDefault(false)

/**
 * Locale.ENGLISH keeps the lowercasing the same across device locales. Only spaces become
 * underscores.
 */
fun String.toLowerSnakeCase(): String = lowercase(Locale.ENGLISH).replace(' ', '_')

/**
 * Throws on an empty string. uppercase() may yield more than one character.
 */
fun String.capitalizeCompat() =
    get(0).uppercase() + substring(1)
