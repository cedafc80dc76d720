package app.util

/**
 * Null checks for values the API wrapper passes on: a null fails at once with the usual
 * IllegalArgumentException.
 */
object NullChecks {
    fun <T : Any> requireNonNull(value: T?): T = requireNotNull(value)
}
