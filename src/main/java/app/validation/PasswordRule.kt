package app.validation

import validation.InputChecker

/**
 * The rules a new password must meet, each shown as one line on the sign-up screen.
 */
enum class PasswordRule : StringChecker, InputChecker {
    HAS_LOWERCASE_CHAR {
        override fun check(string: String): Boolean = string.any { it.isLowerCase() }
    },
    HAS_UPPERCASE_CHAR {
        override fun check(string: String): Boolean = string.any { it.isUpperCase() }
    },
    HAS_SYMBOL {
        override fun check(string: String): Boolean = string.any { !it.isLetterOrDigit() && !it.isWhitespace() }
    },
    HAS_NUMBER {
        override fun check(string: String): Boolean = string.any { it.isDigit() }
    },
    EIGHT_CHARS {
        override fun check(string: String): Boolean = string.length >= 8
    };

    abstract override fun check(string: String): Boolean
}
