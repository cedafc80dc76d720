package app.exception

/**
 * Exception that carries a message only.
 */
class MessageException(message: String) : AppException(message, 1)
