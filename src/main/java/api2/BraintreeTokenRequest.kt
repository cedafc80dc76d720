/*
 * Requests a Braintree token by posting the converted device info to braintree_token with default
 * settings. BraintreeTokenResponseParser reduces the reply to one String, emitted through a
 * SingleSource.
 */
package api2

import app.model.ExtendedDeviceInfo
import api.converter.BraintreeTokenResponseParser
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class BraintreeTokenRequest(private val eliteApi: EliteApiService) :
    Function<ExtendedDeviceInfo, SingleSource<out String>> {

    override fun apply(deviceInfo: ExtendedDeviceInfo): SingleSource<out String> {
        val entity = eliteApi.brainTreeTokenRequestConverter.convert(deviceInfo)
        return eliteApi.protobufLayer.postWithDefaults(
            "braintree_token", entity,
            BraintreeTokenResponseParser()
        )
    }
}
