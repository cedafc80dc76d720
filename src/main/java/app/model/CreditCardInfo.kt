/*
 * Carries a payment card's holder, number, CVV, expiry, email and an optional billing address and
 * zip code as a Gson-mapped data class.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CreditCardInfo(
    @SerializedName(alternate = ["cardHoldersName"], value = "card_holders_name") val cardHoldersName : String,
    @SerializedName("number") val number : String,
    @SerializedName("cvv") val cvv: String,
    @SerializedName(alternate = ["billingAddress"], value = "billing_address") val billingAddress : BillingAddress?,
    @SerializedName(alternate = ["expirationMonth"], value = "expiration_month") val expirationMonth : Int,
    @SerializedName(alternate = ["expirationYear"], value = "expiration_year") val expirationYear : Int,
    @SerializedName(alternate = ["zipCode"], value = "zip_code") val zipCode : String?,
    @SerializedName("email") val email : String
)
