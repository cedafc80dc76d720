package app.product

import app.ui.ItemModel

/**
 * Kotlin form of CountryInfo.java: its implementer EliteLocationData overrides the country as a
 * property, which a Java interface getter can't take.
 */
interface CountryInfo : ItemModel {
    /**
     * Declared non-null, so an implementation must supply a country string.
     */
    val country: String
}
