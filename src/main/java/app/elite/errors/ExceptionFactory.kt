/*
 * Builds EliteException subtypes for failures during API calls. Protobuf parse errors keep the raw
 * bytes. IO and other throwables are wrapped together with the failing request, and HTTP failures
 * keep both the request and the OkHttp response. Status objects are handled by two overloads, one
 * for the protobuf ResponseStatus and one for the app model. Both turn a null error message into
 * an empty string before calling fromCode, so fromCode always gets a non-null message. The factory
 * holds no state.
 */
package app.elite.errors

import api.ApiRequest
import app.model.ResponseStatus
import com.anchorfree.eliteapi.exceptions.EliteException
import com.anchorfree.eliteapi.exceptions.HashCollisionException
import com.anchorfree.eliteapi.exceptions.HashMismatchException
import com.anchorfree.eliteapi.exceptions.HttpException
import com.anchorfree.eliteapi.exceptions.IOEliteRequestException
import com.anchorfree.eliteapi.exceptions.LoginException
import com.anchorfree.eliteapi.exceptions.ProtobufParsingException
import com.anchorfree.eliteapi.exceptions.RequestException
import com.anchorfree.eliteapi.exceptions.ResponseException
import com.google.protobuf.InvalidProtocolBufferException
import java.io.IOException
import okhttp3.Response
import proto.api.ResponseStatusOuterClass

internal class ExceptionFactory {
    fun protobufParse(e: InvalidProtocolBufferException, bytes: ByteArray): EliteException {
        return ProtobufParsingException(e, bytes)
    }

    /**
     * An IOException cause gets its own IOEliteRequestException type, while wrapWithRequest
     * accepts any other Throwable.
     */
    fun wrapIoExceptionWithRequest(request: ApiRequest, cause: IOException): EliteException {
        return IOEliteRequestException(request, cause)
    }

    fun wrapWithRequest(request: ApiRequest, cause: Throwable): EliteException {
        return RequestException(request, cause)
    }

    fun fromHttp(request: ApiRequest, response: Response): EliteException {
        return HttpException(request, response)
    }

    fun fromProtobufResponse(status: ResponseStatusOuterClass.ResponseStatus): EliteException {
        return fromCode(
            status.errorCode,
            status.errorMessage ?: ""
        )
    }

    fun fromResponse(status: ResponseStatus): EliteException {
        return fromCode(
            status.errorCode,
            status.errorMessage ?: ""
        )
    }

    companion object {
        /**
         * Code 4 gives HashCollisionException, 22 gives HashMismatchException, and both 403 and
         * 405 give LoginException. Any other code, including 0, falls back to a plain
         * ResponseException. The code is kept on the exception in every case; for example,
         * fromCode(405, "x") returns a LoginException carrying 405.
         */
        fun fromCode(code: Int, msg: String): ResponseException {
            return when (code) {
                4 -> HashCollisionException(msg, code)
                22 -> HashMismatchException(msg, code)
                403 -> LoginException(msg, code)
                405 -> LoginException(msg, code)
                else -> ResponseException(msg, code)
            }
        }
    }
}
