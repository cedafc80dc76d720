/*
 * Parses raw purchase response bytes into a PurchaseResult holding the user, the purchase status,
 * the transaction id and whether the purchase was already processed. Parse failures become an
 * EliteException, and an error response status is thrown before any mapping.
 */
package api.converter

import app.elite2.EliteStatusChecker.STATUS
import app.model.PurchaseResult
import app.model.PurchaseStatus
import app.model.User2
import timber.log.Timber
import com.anchorfree.eliteapi.data.UserStatus
import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import proto.api.response.PurchaseOuterClass

internal class PurchaseResponseParser2 : ByteResponseConverter<PurchaseResult> {

    private val userStatusConverter = UserStatusConverter()

    override fun convert(bytes: ByteArray): PurchaseResult {
        val purchase = try {
            PurchaseOuterClass.Purchase.parseFrom(bytes)
        } catch (protobufException: InvalidProtocolBufferException) {
            throw EliteException.protobufParse(protobufException, bytes)
        }
        STATUS.throwIfHasError(purchase.responseStatus)
        val status: UserStatus = userStatusConverter.convert(purchase.userStatus)
        Timber.v("elite user status = ${purchase.userStatus}")
        // Only the token and the user status come from this response; both JWT fields of User2 are
        // left null.
        return PurchaseResult(
            User2(
                userStatus = status,
                token = purchase.token,
                auraJWT = null,
                auraRefreshJWT = null
            ),
            PurchaseStatus.toModel(purchase.purchaseStatus),
            purchase.transactionId,
            purchase.alreadyProcessed
        )
    }
}
