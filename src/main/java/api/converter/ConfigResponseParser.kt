/*
 * Parses raw config response bytes into the app's Config model. The bytes are decoded as a
 * protobuf message, and the response status is checked so that a server error stops the work
 * before any mapping. Each section is then mapped, either by a field converter or inline.
 * Malformed bytes become an EliteException that carries the original bytes.
 */
package api.converter

import app.elite2.EliteStatusChecker.STATUS
import app.model.Config
import app.model.CreditCardFormType
import app.model.NetworkAvailabilityTest
import app.model.VpnSdkConfig
import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import proto.api.response.ConfigOuterClass

internal class ConfigResponseParser : ByteResponseConverter<Config> {

    private val configAndroidConverter = ConfigAndroidConverter()
    private val configPaymentPopupConverter = PaymentPopupConverter()
    private val productConverter = ProductConverter()

    override fun convert(bytes: ByteArray): Config {
        val config = try {
            ConfigOuterClass.Config.parseFrom(bytes)
        } catch (protobufException: InvalidProtocolBufferException) {
            throw EliteException.protobufParse(protobufException, bytes)
        }

        // This check has to run before mapping so that an error status surfaces as an exception
        // instead of being turned into a Config.
        STATUS.throwIfHasError(config.responseStatus)
        // The form type stays null when the safe-call chain yields null; otherwise it is mapped
        // through CreditCardFormType.toModel.
        val creditCardFormType = config.creditCardConfig?.formType?.let { CreditCardFormType.toModel(it) }
        return Config(
            paymentPopup = configPaymentPopupConverter.convert(config.paymentPopupGeneral),
            paymentOptinTrial = configPaymentPopupConverter.convert(config.paymentPopupOptin),
            configAndroid = configAndroidConverter.convert(config.configAndroid),
            products = config.productsList.map {
                productConverter.convert(it)
            },
            creditCardAddressFormat = creditCardFormType,
            server = config.server,
            vpnSdkConfig = config.vpnSdkConfig?.takeIf {
                it.hasAvailabilityConfig()
            }?.let { vpnSdkConfig ->
                VpnSdkConfig(
                    availabilityConfig = NetworkAvailabilityTest(
                        certificateUrl = vpnSdkConfig.availabilityConfig.certificateUrlList,
                        captiveUrl = vpnSdkConfig.availabilityConfig.captiveUrlList
                    )
                )
            } ?: VpnSdkConfig.EMPTY,
            supportChatUrl = config.chatUrl
        )
    }
}
