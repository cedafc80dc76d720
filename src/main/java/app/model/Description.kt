package app.model

import vi.EntitlementKey

/**
 * Each key string is fixed separately from the property name it annotates.
 */
data class Description(
    @EntitlementKey("title")
    val title: String,
    @EntitlementKey("text")
    val text: String,
)
