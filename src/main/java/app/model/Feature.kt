package app.model

import vi.EntitlementKey

/**
 * value is always held as a String, whatever type says.
 */
data class Feature(
    @EntitlementKey("name")
    val name: String,
    @EntitlementKey("type")
    val type: FieldType,
    @EntitlementKey("value")
    val value: String,
)
