/*
 * Unchecked exception that carries only a message and no cause.
 */
package com.anchorfree.maxsecure

class DatabaseIsStillUpdatingException(message: String) : RuntimeException(message)
