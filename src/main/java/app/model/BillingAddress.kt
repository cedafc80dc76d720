package app.model

import json.EntitlementKey

/**
 * Every field is a non-null String, and only zipCode declares an alternate key.
 */
data class BillingAddress(
    @EntitlementKey("country") val country: String,
    @EntitlementKey("state") val state: String,
    @EntitlementKey("city") val city: String,
    @EntitlementKey("address") val address: String,
    @EntitlementKey(value = "zip_code", alternate = "zipCode") val zipCode: String
)
