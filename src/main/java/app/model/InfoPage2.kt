package app.model

import json.EntitlementKey

data class InfoPage2(
    @EntitlementKey("header") val header: Header2,
    @EntitlementKey("badges") val badges: List<Badge>,
    @EntitlementKey("description") val description: Description,
    @EntitlementKey("factoids") val factoids: List<Factoid>,
    @EntitlementKey("features") val features: Features,
    @EntitlementKey("footer") val footer: Footer
) {
    /**
     * Like Header2, this prints the label "InfoPage" rather than "InfoPage2", with the fields in
     * constructor order.
     */
    override fun toString(): String =
        "InfoPage(header=$header, badges=$badges, description=$description, factoids=$factoids, features=$features, footer=$footer)"
}
