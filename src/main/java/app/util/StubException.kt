package app.util

/**
 * Thrown by the members that a repository or screen does not provide.
 */
class StubException : UnsupportedOperationException("not implemented")
