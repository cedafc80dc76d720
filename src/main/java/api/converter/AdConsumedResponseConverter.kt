/*
 * Parses an ad-consumed protobuf response into a UserStatus: the bytes are decoded, the embedded
 * response status is checked, and only then is the user status mapped.
 */
package api.converter

import app.elite2.EliteStatusChecker
import com.anchorfree.eliteapi.data.UserStatus
import com.google.protobuf.InvalidProtocolBufferException
import com.anchorfree.eliteapi.exceptions.EliteException
import proto.api.response.AdConsumedOuterClass.AdConsumed

class AdConsumedResponseConverter(private val userStatusConverter: UserStatusConverter) : ByteResponseConverter<UserStatus> {
    @Throws(EliteException::class)
    override fun convert(bytes: ByteArray): UserStatus {
        return try {
            val response = AdConsumed.parseFrom(bytes)
            EliteStatusChecker.STATUS.throwIfHasError(response.responseStatus)
            userStatusConverter.convert(response.userStatus)
        } catch (e: InvalidProtocolBufferException) {
            throw EliteException.protobufParse(e, responseBytes = bytes)
        }
    }
}
