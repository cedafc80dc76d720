package app.validation

import android.util.Patterns

/**
 * Tells whether a string is a well-formed email address.
 */
open class EmailChecker : StringChecker {
    override fun check(string: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(string).matches()
}
