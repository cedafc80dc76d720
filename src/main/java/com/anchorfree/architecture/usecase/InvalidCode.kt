/*
 * Plain Exception subclass holding only the message given by its caller.
 */
package com.anchorfree.architecture.usecase

class InvalidCode(message: String) : Exception(message)
