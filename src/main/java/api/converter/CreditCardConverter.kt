/*
 * Maps CreditCardInfo into a CreditCard protobuf message. Card fields are copied directly, and an
 * optional billing address is derived through CreditCardAddressConverter.
 */
package api.converter

import app.model.CreditCardInfo
import proto.api.CreditCardOuterClass.CreditCard

class CreditCardConverter(
    private val billingAddressConverter: CreditCardAddressConverter
) {

    fun convert(creditCardInfo: CreditCardInfo): CreditCard {
        // A full billing address takes precedence. Only when it is null is an address built from
        // the zip code alone. With neither, the field stays unset.
        val billingAddress: CreditCard.Address? = when {
            creditCardInfo.billingAddress != null -> billingAddressConverter.convert(creditCardInfo.billingAddress)
            creditCardInfo.zipCode != null -> billingAddressConverter.convert(creditCardInfo.zipCode)
            else -> null
        }
        val request = CreditCard.newBuilder()
            .setEmail(creditCardInfo.email)
            .setHolderName(creditCardInfo.cardHoldersName)
            .setNumber(creditCardInfo.number)
            .setCvn(creditCardInfo.cvv)
            .setExpirationMonth(creditCardInfo.expirationMonth)
            .setExpirationYear(creditCardInfo.expirationYear)
            .apply {
                // Guarded because protobuf-generated setters reject null, so a card without
                // address data would otherwise throw.
                if (billingAddress != null)
                    setBillingAddress(billingAddress)
            }
            .build()
        return request
    }
}
