/*
 * Singleton RuntimeException with neither a message nor a cause.
 */
package com.anchorfree.architecture.usecase

object RemoveUserException : RuntimeException()
