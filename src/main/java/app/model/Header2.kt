package app.model

import json.EntitlementKey

data class Header2(
    @EntitlementKey("title") val title: String,
    @EntitlementKey("text") val text: String
) {
    /**
     * Overrides the generated toString only to print the label "Header" instead of "Header2".
     */
    override fun toString(): String = "Header(title=$title, text=$text)"
}
