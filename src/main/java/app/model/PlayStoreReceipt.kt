package app.model

import vi.EntitlementKey

/**
 * Holds the receipt string under "data" alongside a second string under "sig".
 */
data class PlayStoreReceipt(
        @field:EntitlementKey("data") val data: String,
        @field:EntitlementKey("sig") val sig: String
) : EmptyBase()
