/*
 * Plain Exception subclass that only forwards the caller's message.
 */
package com.anchorfree.architecture.usecase

class UserAlreadyExists(message: String) : Exception(message)
