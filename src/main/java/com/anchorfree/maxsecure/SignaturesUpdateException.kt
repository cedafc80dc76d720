/*
 * RuntimeException subclass built from a message string alone.
 */
package com.anchorfree.maxsecure

class SignaturesUpdateException(message: String) : RuntimeException(message)
