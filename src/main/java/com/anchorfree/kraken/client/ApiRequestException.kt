/*
 * Wraps a failed API call as an IOException, recording the method name and its cause.
 */
package com.anchorfree.kraken.client

import java.io.IOException

data class ApiRequestException(val method: String, val throwable: Throwable) : IOException(throwable)
