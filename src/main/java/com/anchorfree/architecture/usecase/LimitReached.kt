/*
 * Singleton MagicAuthException case; like its siblings, it has no message or cause.
 */
package com.anchorfree.architecture.usecase

object LimitReached : MagicAuthException()
