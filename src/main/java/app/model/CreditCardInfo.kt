package app.model

import vi.EntitlementKey

/**
 * Only billingAddress and zipCode may be null. Several keys also list an alternate name, e.g.
 * "expirationMonth" for "expiration_month".
 */
data class CreditCardInfo(
    @EntitlementKey(alternate = "card_holders_name", value = "card_holders_name") val cardHoldersName : String,
    @EntitlementKey("number") val number : String,
    @EntitlementKey("cvv") val cvv: String,
    @EntitlementKey(alternate = "billingAddress", value = "billing_address") val billingAddress : BillingAddress?,
    @EntitlementKey(alternate = "expirationMonth", value = "expiration_month") val expirationMonth : Int,
    @EntitlementKey(alternate = "expirationYear", value = "expiration_year") val expirationYear : Int,
    @EntitlementKey(alternate = "zipCode", value = "zip_code") val zipCode : String?,
    @EntitlementKey("email") val email : String
)
