/*
 * Billing address as five required string fields, each bound to a JSON key.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * zipCode is read from "zip_code" or "zipCode", but Gson writes only "zip_code".
 */
data class BillingAddress(
    @SerializedName("country") val country: String,
    @SerializedName("state") val state: String,
    @SerializedName("city") val city: String,
    @SerializedName("address") val address: String,
    @SerializedName(value = "zip_code", alternate = ["zipCode"]) val zipCode: String
)
