package app.model

import json.EntitlementKey

/**
 * Both fields are required and are read only by their plain key names.
 */
data class NextStep(
    @EntitlementKey("title")
    val title: String,
    @EntitlementKey("text")
    val text: String
)
