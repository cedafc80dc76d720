/*
 * Parses raw redeem response bytes into the user's status, using an error-status check before
 * conversion.
 */
package api.converter

import app.elite2.EliteStatusChecker.STATUS
import com.anchorfree.eliteapi.data.UserStatus
import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import proto.api.response.RedeemOuterClass

internal class RedeemResponseParser : ByteResponseConverter<UserStatus> {

    private val userStatusConverter = UserStatusConverter()

    override fun convert(bytes: ByteArray): UserStatus {

        // Here the status check and the conversion sit inside the try. Only
        // InvalidProtocolBufferException is caught, so any other exception from those steps passes
        // through unchanged.
        return try {
            val redeem = RedeemOuterClass.Redeem.parseFrom(bytes)
            STATUS.throwIfHasError(redeem.responseStatus)
            userStatusConverter.convert(redeem.userStatus)
        } catch (protoEx: InvalidProtocolBufferException) {
            throw EliteException.protobufParse(protoEx, bytes)
        }
    }
}
