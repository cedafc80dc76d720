/*
 * Parses a UserRemove response and throws EliteException on malformed bytes or an error status.
 * Otherwise it reports the status's success flag.
 */
package api.converter

import app.elite2.EliteStatusChecker
import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import proto.api.response.UserRemoveOuterClass.UserRemove

internal class UserRemoveParser : ByteResponseConverter<Boolean> {

    @Throws(EliteException::class)
    override fun convert(bytes: ByteArray): Boolean {
        val response = try {
            UserRemove.parseFrom(bytes)
        } catch (e: InvalidProtocolBufferException) {
            throw EliteException.protobufParse(e, bytes)
        }
        EliteStatusChecker.STATUS.throwIfHasError(response.responseStatus)
        // Read only after throwIfHasError, so false here means the check passed but success was
        // not set.
        return response.responseStatus.success
    }
}
