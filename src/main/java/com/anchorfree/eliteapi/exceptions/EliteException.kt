/*
 * Base exception for API failures, whose companion hands every typed construction, from HTTP
 * responses, protobuf statuses, parse errors or I/O failures, to one shared ExceptionFactory.
 */
package com.anchorfree.eliteapi.exceptions

import api.ApiRequest
import app.elite.errors.ExceptionFactory
import app.model.ResponseStatus
import com.google.protobuf.InvalidProtocolBufferException
import java.io.IOException
import okhttp3.Response
import proto.api.ResponseStatusOuterClass

public open class EliteException : Exception {

    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)

    companion object {
        // Single factory instance shared by all the static builders below.
        private val factory = ExceptionFactory()

        // Builds an exception from an HTTP response tied to the request that produced it.
        @JvmStatic
        fun fromHttp(request: ApiRequest, response: Response): EliteException = factory.fromHttp(request, response)

        @JvmStatic
        fun fromProtobufResponse(status: ResponseStatusOuterClass.ResponseStatus): EliteException =
            factory.fromProtobufResponse(status)

        @JvmStatic
        fun fromResponse(responseStatus: ResponseStatus): EliteException = factory.fromResponse(responseStatus)

        // Passes the unparsed response bytes to the factory together with the protobuf parse
        // error.
        @JvmStatic
        fun protobufParse(exception: InvalidProtocolBufferException, responseBytes: ByteArray): EliteException =
            factory.protobufParse(exception, responseBytes)

        // Variant for IOException failures, kept separate from the general Throwable wrapper
        // below.
        @JvmStatic
        fun wrapIoExceptionWithRequest(request: ApiRequest, exception: IOException): EliteException =
            factory.wrapIoExceptionWithRequest(request, exception)

        @JvmStatic
        fun wrapWithRequest(request: ApiRequest, exception: Throwable): EliteException =
            factory.wrapWithRequest(request, exception)
    }
}
