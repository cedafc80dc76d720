/*
 * Info page built from six JSON sections, each read from the key with the same name.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class InfoPage2(
    @SerializedName("header") val header: Header2,
    @SerializedName("badges") val badges: List<Badge>,
    @SerializedName("description") val description: Description,
    @SerializedName("factoids") val factoids: List<Factoid>,
    @SerializedName("features") val features: Features,
    @SerializedName("footer") val footer: Footer
) {
    /**
     * Prints as InfoPage(...), and the header part reads Header(...) because it comes from
     * Header2.toString.
     */
    override fun toString(): String =
        "InfoPage(header=$header, badges=$badges, description=$description, factoids=$factoids, features=$features, footer=$footer)"
}
