/*
 * Parses a Passwatch response and returns nothing on success. Two error codes map to dedicated
 * exceptions, and every other code goes through the general status check.
 */
package api.converter

import app.elite2.EliteStatusChecker
import com.anchorfree.architecture.usecase.UUIDAlreadyExistsException
import com.anchorfree.architecture.usecase.UserNotAuthorizedException
import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import proto.api.response.PasswatchOuterClass.Passwatch

class PasswatchConverter : ByteResponseConverter<Unit> {

    @Throws(EliteException::class)
    override fun convert(bytes: ByteArray) {
        val response = try {
            Passwatch.parseFrom(bytes)
        } catch (e: InvalidProtocolBufferException) {
            throw EliteException.protobufParse(e, bytes)
        }
        response.apply {
            // Codes 12 and 409 are matched first, so they never reach the general check. Each of
            // their exceptions carries the response's errorMessage.
            when (responseStatus.errorCode) {
                12 -> throw UserNotAuthorizedException(responseStatus.errorMessage)
                409 -> throw UUIDAlreadyExistsException(responseStatus.errorMessage)
                else -> EliteStatusChecker.STATUS.throwIfHasError(responseStatus)
            }
        }
    }

    companion object {

        /**
         * Returns a new instance on each call.
         */
        fun getConverter() = PasswatchConverter()
    }
}
