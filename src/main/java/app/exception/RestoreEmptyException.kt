package app.exception

/**
 * The store account owns no purchase that could be restored.
 */
object RestoreEmptyException : RuntimeException("no purchase to restore")
