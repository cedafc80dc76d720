/*
 * IllegalStateException subclass carrying just the message supplied by the caller.
 */
package com.anchorfree.architecture.usecase

class UserNotAuthorizedException(message: String) : IllegalStateException(message)
