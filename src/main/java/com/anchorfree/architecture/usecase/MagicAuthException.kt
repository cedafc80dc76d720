/*
 * Sealed RuntimeException base; its subclasses stay in this package and module, so a when over
 * them can be exhaustive.
 */
package com.anchorfree.architecture.usecase

sealed class MagicAuthException : RuntimeException()
