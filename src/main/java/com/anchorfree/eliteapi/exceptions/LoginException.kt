/*
 * Response error for login failures, carrying message and code.
 */
package com.anchorfree.eliteapi.exceptions

public data class LoginException(override val errorMessage: String, val errorCode: Int) :
    ResponseException(errorMessage, errorCode)
