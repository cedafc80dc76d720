package app.model

import vi.EntitlementKey

/**
 * Receipt with one payload string stored under the key "data".
 */
data class AmazonReceipt(
        @field:EntitlementKey("data") val data: String
) : EmptyBase()
