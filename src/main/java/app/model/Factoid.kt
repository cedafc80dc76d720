package app.model

import vi.EntitlementKey

/**
 * The suppression keeps these properties public despite the hint to make them private.
 */
@Suppress("MemberVisibilityCanBePrivate")
data class Factoid(
    @EntitlementKey("title")
    val title: String,
    @EntitlementKey("text")
    val text: String,
    @EntitlementKey("footer")
    val footer: String,
)
