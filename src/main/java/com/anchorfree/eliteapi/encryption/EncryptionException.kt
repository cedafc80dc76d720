/*
 * Checked exception carrying a failure message and its underlying cause.
 */
package com.anchorfree.eliteapi.encryption

class EncryptionException(message: String, cause: Throwable) : Exception(message, cause)
