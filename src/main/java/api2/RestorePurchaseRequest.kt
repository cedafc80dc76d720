/*
 * Restores a purchase by sending its token to restore_purchase with default settings. The reply is
 * parsed through PurchaseResponseParser, which uses a UserStatusConverter, into the user's
 * UserStatus.
 */
package api2

import api.converter.PurchaseResponseParser
import api.converter.UserStatusConverter
import app.model.ExtendedDeviceInfo
import com.anchorfree.eliteapi.data.UserStatus
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class RestorePurchaseRequest(
    private val eliteApi: EliteApiService,
    private val purchaseToken: String
) : Function<ExtendedDeviceInfo, SingleSource<out UserStatus>> {

    override fun apply(deviceInfo: ExtendedDeviceInfo): SingleSource<out UserStatus> {
        val restorePurchaseDto = eliteApi.restorePurchaseConverter.convert(deviceInfo, purchaseToken)
        // The purchase token fixed at construction goes into the request, so each instance
        // restores exactly one purchase.
        return eliteApi.protobufLayer.postWithDefaults(
            "restore_purchase",
            restorePurchaseDto,
            PurchaseResponseParser(UserStatusConverter())
        )
    }
}
