/*
 * Parses a DownloadAppEmailSignup response and returns its ResponseStatus once EliteStatusChecker
 * accepts it, so callers only receive statuses that passed the error check.
 */
package api.converter

import app.elite2.EliteStatusChecker
import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import proto.api.ResponseStatusOuterClass.ResponseStatus
import proto.api.response.DownloadAppEmailSignupOuterClass.DownloadAppEmailSignup

internal class DownloadAppEmailSignupParser : ByteResponseConverter<ResponseStatus> {

    @Throws(EliteException::class)
    override fun convert(bytes: ByteArray): ResponseStatus {
        return try {
            val signup: DownloadAppEmailSignup = DownloadAppEmailSignup.parseFrom(bytes)

            val response = signup.responseStatus
            EliteStatusChecker.STATUS.throwIfHasError(response)

            response
        } catch (e: InvalidProtocolBufferException) {
            throw EliteException.protobufParse(e, bytes)
        }
    }
}
