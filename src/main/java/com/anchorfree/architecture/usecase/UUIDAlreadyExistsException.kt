/*
 * IllegalStateException subclass that only forwards the caller's message.
 */
package com.anchorfree.architecture.usecase

class UUIDAlreadyExistsException(message: String) : IllegalStateException(message)
