/*
 * Decodes a Purchase protobuf response and checks its response status. It then hands the embedded
 * user status to the injected UserStatusConverter to produce the app's UserStatus.
 */
package api.converter

import app.elite2.EliteStatusChecker.STATUS
import com.anchorfree.eliteapi.data.UserStatus
import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import proto.api.response.PurchaseOuterClass.Purchase

class PurchaseResponseParser(
    private val userStatusConverter: UserStatusConverter
) : ByteResponseConverter<UserStatus> {

    @Throws(EliteException::class)
    override fun convert(bytes: ByteArray): UserStatus {
        val purchase: Purchase
        try {
            purchase = Purchase.parseFrom(bytes)
        } catch (e: InvalidProtocolBufferException) {
            throw EliteException.protobufParse(e, bytes)
        }
        // The status check sits outside the try, so exceptions it raises are not rewrapped as
        // protobuf parse errors.
        STATUS.throwIfHasError(purchase.responseStatus)
        return userStatusConverter.convert(purchase.userStatus)
    }
}
