/*
 * Response error for a hash mismatch, carrying message and code.
 */
package com.anchorfree.eliteapi.exceptions

public data class HashMismatchException(override val errorMessage: String, val errorCode: Int) :
    ResponseException(errorMessage, errorCode)
