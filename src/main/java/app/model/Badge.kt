package app.model

import vi.EntitlementKey

/**
 * Keys come from the annotations, so renaming a property leaves its key unchanged.
 */
data class Badge(
    @EntitlementKey("icon")
    val icon: String,
    @EntitlementKey("text")
    val text: String,
)
