package app.exception

/**
 * Base of the app's own exceptions: a message and a code that tells the kinds apart.
 */
open class AppException(message: String, val code: Int) : RuntimeException(message)
