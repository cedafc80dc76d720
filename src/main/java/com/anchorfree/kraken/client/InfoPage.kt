/*
 * Models an information page decoded from JSON by Moshi's generated adapters: the top-level class
 * holds one nested type per page section, and decoding descends through them, with Features
 * nesting its own list of Feature entries.
 */
package com.anchorfree.kraken.client

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null and has no default, so a generated adapter fails on a missing or null
 * key instead of building a partial page.
 */
@JsonClass(generateAdapter = true)
data class InfoPage(
    @Json(name = "header") val header: Header,
    @Json(name = "badges") val badges: List<Badge>,
    @Json(name = "description") val description: Description,
    @Json(name = "factoids") val factoids: List<Factoid>,
    @Json(name = "features") val features: Features,
    @Json(name = "footer") val footer: Footer
) {

    @JsonClass(generateAdapter = true)
    data class Header(
        @Json(name = "title") val title: String,
        @Json(name = "text") val text: String
    )

    /**
     * The icon is decoded through whatever adapter the Moshi instance uses for RewardType.
     */
    @JsonClass(generateAdapter = true)
    data class Badge(
        @Json(name = "icon") val icon: RewardType,
        @Json(name = "text") val text: String
    )

    @JsonClass(generateAdapter = true)
    data class Description(
        @Json(name = "title") val title: String,
        @Json(name = "text") val text: String
    )

    @JsonClass(generateAdapter = true)
    data class Factoid(
        @Json(name = "title") val title: String,
        @Json(name = "text") val text: String,
        @Json(name = "footer") val footer: String
    )

    @JsonClass(generateAdapter = true)
    data class Features(
        @Json(name = "title") val title: String,
        @Json(name = "features") val features: List<Feature>
    ) {
        /**
         * Value is kept as text whatever its type, so type only labels it here.
         */
        @JsonClass(generateAdapter = true)
        data class Feature(
            @Json(name = "name") val name: String,
            @Json(name = "type") val type: FieldType,
            @Json(name = "value") val value: String
        )
    }

    @JsonClass(generateAdapter = true)
    data class Footer(
        @Json(name = "text") val text: String
    )
}
