/*
 * Builds a card billing Address proto either from a full BillingAddress or from a zip code alone,
 * which leaves every other field unset.
 */
package api.converter

import app.model.BillingAddress
import proto.api.CreditCardOuterClass.CreditCard.Address

class CreditCardAddressConverter {

    fun convert(
        address: BillingAddress
    ): Address = address.run {
        // Inside run, a plain address would resolve to the parameter, so this.address is needed to
        // read the BillingAddress field.
        Address.newBuilder()
            .setCountry(country)
            .setState(state)
            .setCity(city)
            .setAddress(this.address)
            .setZip(zipCode)
            .build()
    }

    fun convert(
        zipCode: String
    ): Address = Address.newBuilder()
        .setZip(zipCode)
        .build()
}
