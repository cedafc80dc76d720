/*
 * Response error for a hash collision, carrying message and code.
 */
package com.anchorfree.eliteapi.exceptions

public data class HashCollisionException(override val errorMessage: String, val errorCode: Int) :
    ResponseException(errorMessage, errorCode)
