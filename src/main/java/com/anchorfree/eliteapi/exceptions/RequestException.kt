/*
 * Exception linking a failure to the ApiRequest that caused it, formatting both into its message.
 */
package com.anchorfree.eliteapi.exceptions

import api.ApiRequest

/**
 * Exception thrown when an elite request fails.
 *
 * @param request the request that failed.
 */
public open class RequestException : EliteException {

    /**
     * Set by both constructors so callers can inspect the failed request.
     */
    public val request: ApiRequest

    public constructor(request: ApiRequest, message: String) : super("Failure of request $request caused by $message") {
        this.request = request
    }

    /**
     * Message reads "Failure of request R caused by [[IOException]timeout]", and the cause is
     * kept.
     */
    public constructor(request: ApiRequest, e: Throwable) : super(
        StringBuilder("Failure of request ")
            .append(request)
            .append(" caused by [[")
            .append(e::class.simpleName)
            .append("]")
            .append(e.message)
            .append("]")
            .toString(),
        e
    ) {
        this.request = request
    }
}
